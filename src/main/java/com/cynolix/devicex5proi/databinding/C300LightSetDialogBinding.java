/*
 * Holds typed references to the views of a light-setting dialog layout whose root is a
 * RelativeLayout. The constructor is private, so instances come only from bind. bind looks up each
 * required child by resource id in a fixed order, then either passes all of them to the
 * constructor or throws, naming the first id it could not find. The root view is stored twice, as
 * rootView and as rlRoot, and both refer to the same object. All fields are final, so a binding
 * keeps pointing at the views found at bind time.
 */
package com.cynolix.devicex5proi.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cynolix.devicex5proi.R;

public final class C300LightSetDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as rlRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btReset;

  /**
   * Typed ViewPager2, so if the layout holds another view type under this id, bind fails with a
   * ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final ViewPager2 fragmentContainerView;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final LinearLayout llLightSetting;

  @NonNull
  public final LinearLayout llTextView;

  @NonNull
  public final ImageView rbLightColors;

  @NonNull
  public final ImageView rbLightMode;

  /**
   * The only rb-prefixed field here typed CheckBox; rbLightColors and rbLightMode are ImageViews
   * and carry no checked state.
   */
  @NonNull
  public final CheckBox rbLightSwitch;

  @NonNull
  public final LinearLayout rgLightSetting;

  /**
   * Never looked up by id, because bind casts the root view itself into this field.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvColorName;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvSwitch;

  private C300LightSetDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView btReset,
      @NonNull ViewPager2 fragmentContainerView, @NonNull ImageView ivMask,
      @NonNull LinearLayout llLightSetting, @NonNull LinearLayout llTextView,
      @NonNull ImageView rbLightColors, @NonNull ImageView rbLightMode,
      @NonNull CheckBox rbLightSwitch, @NonNull LinearLayout rgLightSetting,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvColor, @NonNull TextView tvColorName,
      @NonNull TextView tvMode, @NonNull TextView tvSwitch) {
    this.rootView = rootView;
    this.btReset = btReset;
    this.fragmentContainerView = fragmentContainerView;
    this.ivMask = ivMask;
    this.llLightSetting = llLightSetting;
    this.llTextView = llTextView;
    this.rbLightColors = rbLightColors;
    this.rbLightMode = rbLightMode;
    this.rbLightSwitch = rbLightSwitch;
    this.rgLightSetting = rgLightSetting;
    this.rlRoot = rlRoot;
    this.tvColor = tvColor;
    this.tvColorName = tvColorName;
    this.tvMode = tvMode;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Runs each lookup through ViewBindings.findChildViewById and stops at the first null. For
   * example, if both tvColor and tvMode are absent, only tvColor is reported, because it is
   * checked first.
   */
  @NonNull
  public static C300LightSetDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btReset;
      TextView btReset = ViewBindings.findChildViewById(rootView, id);
      if (btReset == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      ViewPager2 fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.ivMask;
      ImageView ivMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.llLightSetting;
      LinearLayout llLightSetting = ViewBindings.findChildViewById(rootView, id);
      if (llLightSetting == null) {
        break missingId;
      }

      id = R.id.llTextView;
      LinearLayout llTextView = ViewBindings.findChildViewById(rootView, id);
      if (llTextView == null) {
        break missingId;
      }

      id = R.id.rbLightColors;
      ImageView rbLightColors = ViewBindings.findChildViewById(rootView, id);
      if (rbLightColors == null) {
        break missingId;
      }

      id = R.id.rbLightMode;
      ImageView rbLightMode = ViewBindings.findChildViewById(rootView, id);
      if (rbLightMode == null) {
        break missingId;
      }

      id = R.id.rbLightSwitch;
      CheckBox rbLightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rbLightSwitch == null) {
        break missingId;
      }

      id = R.id.rgLightSetting;
      LinearLayout rgLightSetting = ViewBindings.findChildViewById(rootView, id);
      if (rgLightSetting == null) {
        break missingId;
      }

      // The root is cast here, after rgLightSetting and before tvColor. A root that is not a
      // RelativeLayout therefore throws ClassCastException at this point once the first nine
      // lookups have succeeded.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tvColor;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tvColorName;
      TextView tvColorName = ViewBindings.findChildViewById(rootView, id);
      if (tvColorName == null) {
        break missingId;
      }

      id = R.id.tvMode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tvSwitch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views; rootView is passed a second time as
      // rlRoot.
      return new C300LightSetDialogBinding((RelativeLayout) rootView, btReset,
          fragmentContainerView, ivMask, llLightSetting, llTextView, rbLightColors, rbLightMode,
          rbLightSwitch, rgLightSetting, rlRoot, tvColor, tvColorName, tvMode, tvSwitch);
    }
    // getResourceName turns the failing id into its full resource name for the message, and throws
    // Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
