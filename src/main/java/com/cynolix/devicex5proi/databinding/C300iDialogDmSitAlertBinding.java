/*
 * Holds typed references to the views of a sit-alert dialog layout rooted in a RelativeLayout: a
 * switch, two radio groups, five radio buttons, text views, image views, a button and nested
 * containers. bind is the only path to an instance. It looks up eighteen children by id in field
 * order and takes the root itself as rlDmsit. It then either builds the binding or throws, naming
 * the first id not found. Every field is final and set once.
 */
package com.cynolix.devicex5proi.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.devicex5proi.R;

public final class C300iDialogDmSitAlertBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as rlDmsit.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageFilterView bgDiy;

  /**
   * A SwitchCompat, so its checked state is read through the CompoundButton API it shares with
   * CheckBox.
   */
  @NonNull
  public final SwitchCompat checkboxSitTime;

  @NonNull
  public final ImageView ivDiyNext;

  /**
   * Declared as Button, so bind needs a Button or a subclass of it under this id.
   */
  @NonNull
  public final Button maskDmTop;

  /**
   * Two mode buttons are bound, rbSitMode0 and rbSitMode2, alongside three time buttons,
   * rbSitTime0 to rbSitTime2.
   */
  @NonNull
  public final RadioButton rbSitMode0;

  @NonNull
  public final RadioButton rbSitMode2;

  @NonNull
  public final RadioButton rbSitTime0;

  @NonNull
  public final RadioButton rbSitTime1;

  @NonNull
  public final RadioButton rbSitTime2;

  /**
   * Bound as a RadioGroup, separately from the radio buttons, so the checked choice can be read
   * from the group itself.
   */
  @NonNull
  public final RadioGroup rgSitMode;

  @NonNull
  public final RadioGroup rgSitTime;

  @NonNull
  public final RelativeLayout rlAnim;

  /**
   * Never looked up by id, because bind casts the root view into this field.
   */
  @NonNull
  public final RelativeLayout rlDmsit;

  @NonNull
  public final RelativeLayout rlSitTime;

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

  private C300iDialogDmSitAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageFilterView bgDiy, @NonNull SwitchCompat checkboxSitTime,
      @NonNull ImageView ivDiyNext, @NonNull Button maskDmTop, @NonNull RadioButton rbSitMode0,
      @NonNull RadioButton rbSitMode2, @NonNull RadioButton rbSitTime0,
      @NonNull RadioButton rbSitTime1, @NonNull RadioButton rbSitTime2,
      @NonNull RadioGroup rgSitMode, @NonNull RadioGroup rgSitTime, @NonNull RelativeLayout rlAnim,
      @NonNull RelativeLayout rlDmsit, @NonNull RelativeLayout rlSitTime,
      @NonNull TextView tvAlertTitle, @NonNull TextView tvAppUpdateTitle,
      @NonNull TextView tvDiySitTime, @NonNull TextView tvSitMode,
      @NonNull TextView tvSitTimeValue) {
    this.rootView = rootView;
    this.bgDiy = bgDiy;
    this.checkboxSitTime = checkboxSitTime;
    this.ivDiyNext = ivDiyNext;
    this.maskDmTop = maskDmTop;
    this.rbSitMode0 = rbSitMode0;
    this.rbSitMode2 = rbSitMode2;
    this.rbSitTime0 = rbSitTime0;
    this.rbSitTime1 = rbSitTime1;
    this.rbSitTime2 = rbSitTime2;
    this.rgSitMode = rgSitMode;
    this.rgSitTime = rgSitTime;
    this.rlAnim = rlAnim;
    this.rlDmsit = rlDmsit;
    this.rlSitTime = rlSitTime;
    this.tvAlertTitle = tvAlertTitle;
    this.tvAppUpdateTitle = tvAppUpdateTitle;
    this.tvDiySitTime = tvDiySitTime;
    this.tvSitMode = tvSitMode;
    this.tvSitTimeValue = tvSitTimeValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Checks the eighteen ids in declaration order and stops at the first null. For example, a
   * layout lacking both rgSitTime and tvSitMode gets only rgSitTime named. The ImageFilterView and
   * SwitchCompat lookups need views of those classes, or subclasses, under their ids, or the
   * assignment throws ClassCastException.
   */
  @NonNull
  public static C300iDialogDmSitAlertBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bgDiy;
      ImageFilterView bgDiy = ViewBindings.findChildViewById(rootView, id);
      if (bgDiy == null) {
        break missingId;
      }

      id = R.id.checkboxSitTime;
      SwitchCompat checkboxSitTime = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSitTime == null) {
        break missingId;
      }

      id = R.id.ivDiyNext;
      ImageView ivDiyNext = ViewBindings.findChildViewById(rootView, id);
      if (ivDiyNext == null) {
        break missingId;
      }

      id = R.id.maskDmTop;
      Button maskDmTop = ViewBindings.findChildViewById(rootView, id);
      if (maskDmTop == null) {
        break missingId;
      }

      id = R.id.rbSitMode0;
      RadioButton rbSitMode0 = ViewBindings.findChildViewById(rootView, id);
      if (rbSitMode0 == null) {
        break missingId;
      }

      id = R.id.rbSitMode2;
      RadioButton rbSitMode2 = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast after twelve successful lookups and before rlSitTime. A root that is not
      // a RelativeLayout therefore fails here with ClassCastException rather than reaching the
      // later checks.
      RelativeLayout rlDmsit = (RelativeLayout) rootView;

      id = R.id.rlSitTime;
      RelativeLayout rlSitTime = ViewBindings.findChildViewById(rootView, id);
      if (rlSitTime == null) {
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

      // Reached only when every lookup found its view; rootView goes in once as the root and again
      // as rlDmsit.
      return new C300iDialogDmSitAlertBinding((RelativeLayout) rootView, bgDiy, checkboxSitTime,
          ivDiyNext, maskDmTop, rbSitMode0, rbSitMode2, rbSitTime0, rbSitTime1, rbSitTime2,
          rgSitMode, rgSitTime, rlAnim, rlDmsit, rlSitTime, tvAlertTitle, tvAppUpdateTitle,
          tvDiySitTime, tvSitMode, tvSitTimeValue);
    }
    // id still holds the failing lookup, and getResourceName throws Resources.NotFoundException if
    // it names no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
