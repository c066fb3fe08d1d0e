/*
 * Ties a dialog layout's root and seventeen child views to typed fields so callers reach them
 * without lookups. bind finds each child by id under the given root in a fixed order. It either
 * returns a binding with every field filled or throws an error naming the first id it could not
 * find. The private constructor only stores the views, and the root must be a RelativeLayout
 * because bind casts it.
 */
package com.cynolix.xd1pro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.xd1pro.R;

public final class Xd1proDialogDmSitAlertBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageFilterView bgDiy;

  /**
   * A SwitchCompat, so its state is a two-way on/off toggle.
   */
  @NonNull
  public final SwitchCompat checkboxSitTime;

  /**
   * A Button.
   */
  @NonNull
  public final Button maskDmTop;

  /**
   * rbSitMode0 to rbSitMode2 are CheckBoxes, so each keeps its own checked state.
   */
  @NonNull
  public final CheckBox rbSitMode0;

  @NonNull
  public final CheckBox rbSitMode1;

  @NonNull
  public final CheckBox rbSitMode2;

  /**
   * rbSitTime0 to rbSitTime2 are RadioButtons.
   */
  @NonNull
  public final RadioButton rbSitTime0;

  @NonNull
  public final RadioButton rbSitTime1;

  @NonNull
  public final RadioButton rbSitTime2;

  /**
   * rgSitMode and rgSitTime are RadioGroups.
   */
  @NonNull
  public final RadioGroup rgSitMode;

  @NonNull
  public final RadioGroup rgSitTime;

  /**
   * A RelativeLayout container, separate from the root.
   */
  @NonNull
  public final RelativeLayout rlAnim;

  @NonNull
  public final TextView tvAlertTitle;

  @NonNull
  public final TextView tvAppUpdateTitle;

  @NonNull
  public final TextView tvDiySitTime;

  @NonNull
  public final TextView tvSitMode;

  @NonNull
  public final TextView tvSitTimeValue;

  /**
   * Private, so a binding can only come from bind, which has already checked that every argument
   * is non-null.
   */
  private Xd1proDialogDmSitAlertBinding(@NonNull RelativeLayout rootView, @NonNull ImageFilterView bgDiy, @NonNull SwitchCompat checkboxSitTime, @NonNull Button maskDmTop, @NonNull CheckBox rbSitMode0, @NonNull CheckBox rbSitMode1, @NonNull CheckBox rbSitMode2, @NonNull RadioButton rbSitTime0, @NonNull RadioButton rbSitTime1, @NonNull RadioButton rbSitTime2, @NonNull RadioGroup rgSitMode, @NonNull RadioGroup rgSitTime, @NonNull RelativeLayout rlAnim, @NonNull TextView tvAlertTitle, @NonNull TextView tvAppUpdateTitle, @NonNull TextView tvDiySitTime, @NonNull TextView tvSitMode, @NonNull TextView tvSitTimeValue) {
    this.rootView = rootView;
    this.bgDiy = bgDiy;
    this.checkboxSitTime = checkboxSitTime;
    this.maskDmTop = maskDmTop;
    this.rbSitMode0 = rbSitMode0;
    this.rbSitMode1 = rbSitMode1;
    this.rbSitMode2 = rbSitMode2;
    this.rbSitTime0 = rbSitTime0;
    this.rbSitTime1 = rbSitTime1;
    this.rbSitTime2 = rbSitTime2;
    this.rgSitMode = rgSitMode;
    this.rgSitTime = rgSitTime;
    this.rlAnim = rlAnim;
    this.tvAlertTitle = tvAlertTitle;
    this.tvAppUpdateTitle = tvAppUpdateTitle;
    this.tvDiySitTime = tvDiySitTime;
    this.tvSitMode = tvSitMode;
    this.tvSitTimeValue = tvSitTimeValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static Xd1proDialogDmSitAlertBinding bind(@NonNull View rootView) {
    // id always holds the id being searched for, so after a break it names the missing view.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below and skips the
    // remaining lookups. Getting through every lookup returns instead.
    missingId: {
      id = R.id.bgDiy;
      // findChildViewById returns null when nothing under the root has that id. The type it is
      // assigned to must match the view's real class, or a ClassCastException is thrown here.
      ImageFilterView bgDiy = ViewBindings.findChildViewById(rootView, id);
      if (bgDiy == null) {
        break missingId;
      }

      id = R.id.checkboxSitTime;
      SwitchCompat checkboxSitTime = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSitTime == null) {
        break missingId;
      }

      id = R.id.maskDmTop;
      Button maskDmTop = ViewBindings.findChildViewById(rootView, id);
      if (maskDmTop == null) {
        break missingId;
      }

      id = R.id.rbSitMode0;
      CheckBox rbSitMode0 = ViewBindings.findChildViewById(rootView, id);
      if (rbSitMode0 == null) {
        break missingId;
      }

      id = R.id.rbSitMode1;
      CheckBox rbSitMode1 = ViewBindings.findChildViewById(rootView, id);
      if (rbSitMode1 == null) {
        break missingId;
      }

      id = R.id.rbSitMode2;
      CheckBox rbSitMode2 = ViewBindings.findChildViewById(rootView, id);
      if (rbSitMode2 == null) {
        break missingId;
      }

      id = R.id.rbSitTime0;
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

      id = R.id.rgSitMode;
      RadioGroup rgSitMode = ViewBindings.findChildViewById(rootView, id);
      if (rgSitMode == null) {
        break missingId;
      }

      id = R.id.rgSitTime;
      RadioGroup rgSitTime = ViewBindings.findChildViewById(rootView, id);
      if (rgSitTime == null) {
        break missingId;
      }

      id = R.id.rlAnim;
      RelativeLayout rlAnim = ViewBindings.findChildViewById(rootView, id);
      if (rlAnim == null) {
        break missingId;
      }

      id = R.id.tvAlertTitle;
      TextView tvAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTitle == null) {
        break missingId;
      }

      id = R.id.tvAppUpdateTitle;
      TextView tvAppUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppUpdateTitle == null) {
        break missingId;
      }

      id = R.id.tvDiySitTime;
      TextView tvDiySitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDiySitTime == null) {
        break missingId;
      }

      id = R.id.tvSitMode;
      TextView tvSitMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSitMode == null) {
        break missingId;
      }

      id = R.id.tvSitTimeValue;
      TextView tvSitTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSitTimeValue == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a RelativeLayout.
      return new Xd1proDialogDmSitAlertBinding((RelativeLayout) rootView, bgDiy, checkboxSitTime, maskDmTop, rbSitMode0, rbSitMode1, rbSitMode2, rbSitTime0, rbSitTime1, rbSitTime2, rgSitMode, rgSitTime, rlAnim, tvAlertTitle, tvAppUpdateTitle, tvDiySitTime, tvSitMode, tvSitTimeValue);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message. It
    // throws Resources.NotFoundException for an id it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails at bind time instead of leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
