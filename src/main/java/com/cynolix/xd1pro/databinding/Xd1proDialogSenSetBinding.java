/*
 * Ties a dialog layout's root and seven child views to typed fields. bind searches the root for
 * each id in turn and builds the binding only when all seven are found; the first missing id ends
 * the search and raises a NullPointerException naming that id. Callers get the root back through
 * getRoot, and the root must be a RelativeLayout because bind casts it.
 */
package com.cynolix.xd1pro.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.xd1pro.R;

public final class Xd1proDialogSenSetBinding implements ViewBinding {
  /**
   * Reached from outside only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * rbSitTime0 to rbSitTime3 are four RadioButtons, one more than the sit-time buttons in the sit
   * alert dialog.
   */
  @NonNull
  public final RadioButton rbSitTime0;

  @NonNull
  public final RadioButton rbSitTime1;

  @NonNull
  public final RadioButton rbSitTime2;

  @NonNull
  public final RadioButton rbSitTime3;

  /**
   * A RadioGroup.
   */
  @NonNull
  public final RadioGroup rgSitTime;

  /**
   * tvAppSubTitle and tvAppUpdateTitle are plain TextViews.
   */
  @NonNull
  public final TextView tvAppSubTitle;

  @NonNull
  public final TextView tvAppUpdateTitle;

  /**
   * Only bind calls this, after each argument has been checked for null.
   */
  private Xd1proDialogSenSetBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton rbSitTime0, @NonNull RadioButton rbSitTime1, @NonNull RadioButton rbSitTime2, @NonNull RadioButton rbSitTime3, @NonNull RadioGroup rgSitTime, @NonNull TextView tvAppSubTitle, @NonNull TextView tvAppUpdateTitle) {
    this.rootView = rootView;
    this.rbSitTime0 = rbSitTime0;
    this.rbSitTime1 = rbSitTime1;
    this.rbSitTime2 = rbSitTime2;
    this.rbSitTime3 = rbSitTime3;
    this.rgSitTime = rgSitTime;
    this.tvAppSubTitle = tvAppSubTitle;
    this.tvAppUpdateTitle = tvAppUpdateTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The root passed to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static Xd1proDialogSenSetBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the error message below names the exact view that failed.
    int id;
    // A break from any check jumps past the return to the error path.
    missingId: {
      id = R.id.rbSitTime0;
      // Gives null if no view under the root has this id; a view of another class fails on this
      // assignment with a ClassCastException.
      RadioButton rbSitTime0 = ViewBindings.findChildViewById(rootView, id);
      if (rbSitTime0 == null) {
        break missingId;
      }

      id = R.id.rbSitTime1;
      RadioButton rbSitTime1 = ViewBindings.findChildViewById(rootView, id);
      if (rbSitTime1 == null) {
        break missingId;
      }

      id = R.id.rbSitTime2;
      RadioButton rbSitTime2 = ViewBindings.findChildViewById(rootView, id);
      if (rbSitTime2 == null) {
        break missingId;
      }

      id = R.id.rbSitTime3;
      RadioButton rbSitTime3 = ViewBindings.findChildViewById(rootView, id);
      if (rbSitTime3 == null) {
        break missingId;
      }

      id = R.id.rgSitTime;
      RadioGroup rgSitTime = ViewBindings.findChildViewById(rootView, id);
      if (rgSitTime == null) {
        break missingId;
      }

      id = R.id.tvAppSubTitle;
      TextView tvAppSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppSubTitle == null) {
        break missingId;
      }

      id = R.id.tvAppUpdateTitle;
      TextView tvAppUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppUpdateTitle == null) {
        break missingId;
      }

      // The cast of the root fails if the layout's root is not a RelativeLayout.
      return new Xd1proDialogSenSetBinding((RelativeLayout) rootView, rbSitTime0, rbSitTime1, rbSitTime2, rbSitTime3, rgSitTime, tvAppSubTitle, tvAppUpdateTitle);
    }
    // Turns the id into its full resource name for the message and throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast, so a binding never exists with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
