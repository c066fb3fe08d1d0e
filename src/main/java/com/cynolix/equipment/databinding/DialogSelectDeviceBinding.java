/*
 * Binds the device-selection dialog: bind finds the RecyclerView child by id and wraps it together
 * with the root RelativeLayout, throwing if that child is absent.
 */
package com.cynolix.equipment.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.equipment.R;

/**
 * 选择设备弹窗
 */
public final class DialogSelectDeviceBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewDevice;

  private DialogSelectDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewDevice) {
    this.rootView = rootView;
    this.recyclerViewDevice = recyclerViewDevice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With one lookup the labeled block has a single break; id is set first so the exception names
   * R.id.recyclerViewDevice if the list is missing, and a root that is not a RelativeLayout fails
   * at the cast.
   */
  @NonNull
  public static DialogSelectDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerViewDevice;
      RecyclerView recyclerViewDevice = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDevice == null) {
        break missingId;
      }

      return new DialogSelectDeviceBinding((RelativeLayout) rootView, recyclerViewDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
