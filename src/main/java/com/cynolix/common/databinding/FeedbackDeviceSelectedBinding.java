/*
 * Holds a RelativeLayout root plus a cancel Button and a RecyclerView found under it. The static
 * bind looks the two children up by ID in that order and builds an instance through the private
 * constructor only when both exist. Otherwise it throws NullPointerException naming the first
 * absent ID.
 */
package com.cynolix.common.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.common.R;

public final class FeedbackDeviceSelectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btIconCancel;

  @NonNull
  public final RecyclerView recyclerViewFeedBackDevice;

  private FeedbackDeviceSelectedBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btIconCancel, @NonNull RecyclerView recyclerViewFeedBackDevice) {
    this.rootView = rootView;
    this.btIconCancel = btIconCancel;
    this.recyclerViewFeedBackDevice = recyclerViewFeedBackDevice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackDeviceSelectedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup leaves id set to the ID that failed and jumps past the block. For example, a
    // root lacking recyclerViewFeedBackDevice yields a message with that resource's name.
    missingId: {
      id = R.id.btIconCancel;
      Button btIconCancel = ViewBindings.findChildViewById(rootView, id);
      if (btIconCancel == null) {
        break missingId;
      }

      id = R.id.recyclerViewFeedBackDevice;
      RecyclerView recyclerViewFeedBackDevice = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFeedBackDevice == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout, else it throws
      // ClassCastException.
      return new FeedbackDeviceSelectedBinding((RelativeLayout) rootView, btIconCancel,
          recyclerViewFeedBackDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
