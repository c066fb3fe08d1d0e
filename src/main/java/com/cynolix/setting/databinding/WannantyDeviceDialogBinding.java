/*
 * Turns an inflated warranty device dialog layout into typed view references. bind looks up a
 * RecyclerView and a title TextView by id under a RelativeLayout root, in that order, and hands
 * them to the private constructor. If either lookup fails, it throws an exception naming that view
 * instead of returning a partly filled binding.
 */
package com.cynolix.setting.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.setting.R;

public final class WannantyDeviceDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewWarrantyDevice;

  @NonNull
  public final TextView tvMusicListTitle;

  private WannantyDeviceDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewWarrantyDevice, @NonNull TextView tvMusicListTitle) {
    this.rootView = rootView;
    this.recyclerViewWarrantyDevice = recyclerViewWarrantyDevice;
    this.tvMusicListTitle = tvMusicListTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WannantyDeviceDialogBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this block with id left on the missing view. If the
    // RecyclerView is absent, the title lookup is skipped.
    missingId: {
      id = R.id.recyclerViewWarrantyDevice;
      RecyclerView recyclerViewWarrantyDevice = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewWarrantyDevice == null) {
        break missingId;
      }

      id = R.id.tvMusicListTitle;
      TextView tvMusicListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicListTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new WannantyDeviceDialogBinding((RelativeLayout) rootView, recyclerViewWarrantyDevice,
          tvMusicListTitle);
    }
    // Only reached through a break; the resource name of id identifies the missing view in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
