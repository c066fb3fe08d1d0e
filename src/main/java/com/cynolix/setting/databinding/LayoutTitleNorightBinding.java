/*
 * Binds a title layout whose root may be any View. bind looks up a Button and then an ImageView
 * below it by id, and the private constructor stores them with the root, which getRoot returns.
 * bind takes a view that is already inflated, and a missing child makes it throw a
 * NullPointerException naming that id.
 */
package com.cynolix.setting.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.setting.R;

public final class LayoutTitleNorightBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btTitle;

  @NonNull
  public final ImageView ivCancel;

  private LayoutTitleNorightBinding(@NonNull View rootView, @NonNull Button btTitle,
      @NonNull ImageView ivCancel) {
    this.rootView = rootView;
    this.btTitle = btTitle;
    this.ivCancel = ivCancel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleNorightBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the error.
    int id;
    // The first null lookup breaks out here with id naming that view; if both views are missing,
    // only btTitle is reported.
    missingId: {
      id = R.id.btTitle;
      Button btTitle = ViewBindings.findChildViewById(rootView, id);
      if (btTitle == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      return new LayoutTitleNorightBinding(rootView, btTitle, ivCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
