/*
 * Connects a dialog layout's RecyclerView and text view to typed fields. The static bind method
 * finds both children of a given root view by resource id and builds an instance only when both
 * exist. Callers use the public fields and the root from getRoot. A missing child ends the search
 * and raises a NullPointerException naming that resource.
 */
package com.cynolix.equipment.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.equipment.R;

public final class ScandeviceDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewScanDevice;

  @NonNull
  public final TextView tvAddDevice;

  private ScandeviceDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewScanDevice, @NonNull TextView tvAddDevice) {
    this.rootView = rootView;
    this.recyclerViewScanDevice = recyclerViewScanDevice;
    this.tvAddDevice = tvAddDevice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The RecyclerView is looked up before tvAddDevice, so if both are absent the message names
   * recyclerViewScanDevice. A root that is not a RelativeLayout fails at the cast with
   * ClassCastException.
   */
  @NonNull
  public static ScandeviceDialogBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.recyclerViewScanDevice;
      RecyclerView recyclerViewScanDevice = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewScanDevice == null) {
        break missingId;
      }

      id = R.id.tvAddDevice;
      TextView tvAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDevice == null) {
        break missingId;
      }

      return new ScandeviceDialogBinding((RelativeLayout) rootView, recyclerViewScanDevice,
          tvAddDevice);
    }
    // id holds the failed lookup's id here, and getResourceName turns it into the name shown in
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
