/*
 * Connects a dialog layout's views to typed fields. The static bind method looks up five required
 * children of a given root view by resource id. It builds an instance holding them and the root
 * only when every lookup succeeds. Callers then reach the two text buttons, the image and the two
 * text views through public final fields, and the root through getRoot. If a child is absent,
 * lookup stops at that id and a NullPointerException naming its resource is thrown.
 */
package com.cynolix.equipment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.equipment.R;

public final class OtaStopDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivOtaStop;

  @NonNull
  public final TextView tvOtaStopPrompt;

  @NonNull
  public final TextView tvTitle;

  private OtaStopDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull ImageView ivOtaStop,
      @NonNull TextView tvOtaStopPrompt, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ivOtaStop = ivOtaStop;
    this.tvOtaStopPrompt = tvOtaStopPrompt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Children are searched in a fixed order: btnCancel, btnConfirm, ivOtaStop, tvOtaStopPrompt,
   * tvTitle. If both buttons were absent, the error would name only btnCancel. The root must
   * really be a RelativeLayout, or the cast below throws ClassCastException.
   */
  @NonNull
  public static OtaStopDialogBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivOtaStop;
      ImageView ivOtaStop = ViewBindings.findChildViewById(rootView, id);
      if (ivOtaStop == null) {
        break missingId;
      }

      id = R.id.tvOtaStopPrompt;
      TextView tvOtaStopPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvOtaStopPrompt == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so each field of the new instance is
      // non-null as its annotation states.
      return new OtaStopDialogBinding((RelativeLayout) rootView, btnCancel, btnConfirm, ivOtaStop,
          tvOtaStopPrompt, tvTitle);
    }
    // On every failure path, id still holds the id that was just tried. getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
