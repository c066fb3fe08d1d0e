/*
 * Binds a title layout whose root is kept as a plain View, along with a TextView, an ImageView and
 * a Button found by ID. Because the root is a plain View, bind needs no cast. bind checks the
 * three children in order and throws NullPointerException with the name of the first one missing.
 */
package com.cynolix.common.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.common.R;

public final class LayoutTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btMemberSave;

  @NonNull
  public final ImageView ivCancel;

  /**
   * Although prefixed tv, this field is a Button. The view found under R.id.tvHistoryTitle must be
   * a Button, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button tvHistoryTitle;

  private LayoutTitleBinding(@NonNull View rootView, @NonNull TextView btMemberSave,
      @NonNull ImageView ivCancel, @NonNull Button tvHistoryTitle) {
    this.rootView = rootView;
    this.btMemberSave = btMemberSave;
    this.ivCancel = ivCancel;
    this.tvHistoryTitle = tvHistoryTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btMemberSave;
      TextView btMemberSave = ViewBindings.findChildViewById(rootView, id);
      if (btMemberSave == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tvHistoryTitle;
      Button tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      // rootView passes through uncast, so any View subclass can serve as the root.
      return new LayoutTitleBinding(rootView, btMemberSave, ivCancel, tvHistoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
