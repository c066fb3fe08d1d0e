/*
 * Wraps an already-inflated view whose root is a LinearLayout, exposing its camera, cancel and
 * phone buttons as final fields. bind searches the root's children for each id in that order and
 * returns a binding only when all three are found. The first absent child stops the search, and
 * its resource name goes into the NullPointerException that bind throws.
 */
package com.cynolix.common.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.common.R;

public final class DialogUserIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btIconCamera;

  @NonNull
  public final Button btIconCancel;

  @NonNull
  public final Button btIconPhone;

  private DialogUserIconBinding(@NonNull LinearLayout rootView, @NonNull Button btIconCamera,
      @NonNull Button btIconCancel, @NonNull Button btIconPhone) {
    this.rootView = rootView;
    this.btIconCamera = btIconCamera;
    this.btIconCancel = btIconCancel;
    this.btIconPhone = btIconPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserIconBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with that view's id.
    int id;
    missingId: {
      id = R.id.btIconCamera;
      Button btIconCamera = ViewBindings.findChildViewById(rootView, id);
      if (btIconCamera == null) {
        break missingId;
      }

      id = R.id.btIconCancel;
      Button btIconCancel = ViewBindings.findChildViewById(rootView, id);
      if (btIconCancel == null) {
        break missingId;
      }

      id = R.id.btIconPhone;
      Button btIconPhone = ViewBindings.findChildViewById(rootView, id);
      if (btIconPhone == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, unlike the RelativeLayout roots of the
      // other dialog bindings; a mismatch throws ClassCastException.
      return new DialogUserIconBinding((LinearLayout) rootView, btIconCamera, btIconCancel,
          btIconPhone);
    }
    // If btIconCancel is absent, id still holds R.id.btIconCancel after btIconCamera was found, so
    // the message names btIconCancel and btIconPhone is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
