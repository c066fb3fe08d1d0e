/*
 * Ties a dialog layout's root and eleven child views to typed fields. bind checks the ids one by
 * one, in field order, against the root's descendants. It returns a complete binding only when
 * every lookup succeeds; otherwise it stops at the first miss and throws an exception naming that
 * id. The private constructor just stores what bind found, and getRoot hands back the root, which
 * must be a RelativeLayout.
 */
package com.cynolix.xd1pro.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cynolix.xd1pro.R;

public final class Xd1proLightSetDialogBinding implements ViewBinding {
  /**
   * Not public; reached through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A TextView, so taps on it come through its ordinary click listener.
   */
  @NonNull
  public final TextView btReset;

  /**
   * A ViewPager2, so its pages are supplied through an adapter set on it.
   */
  @NonNull
  public final ViewPager2 fragmentContainerView;

  @NonNull
  public final ImageView ivMask;

  /**
   * rbLightBrightless, rbLightColors and rbLightMode are plain ImageViews with no checked state of
   * their own.
   */
  @NonNull
  public final ImageView rbLightBrightless;

  @NonNull
  public final ImageView rbLightColors;

  @NonNull
  public final ImageView rbLightMode;

  /**
   * A CheckBox, the only view here with a checked state.
   */
  @NonNull
  public final CheckBox rbLightSwitch;

  /**
   * tvBrightnesss, tvColor, tvColorName and tvMode are TextViews.
   */
  @NonNull
  public final TextView tvBrightnesss;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvColorName;

  @NonNull
  public final TextView tvMode;

  /**
   * Called only from bind, with all eleven views already found.
   */
  private Xd1proLightSetDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView btReset, @NonNull ViewPager2 fragmentContainerView, @NonNull ImageView ivMask, @NonNull ImageView rbLightBrightless, @NonNull ImageView rbLightColors, @NonNull ImageView rbLightMode, @NonNull CheckBox rbLightSwitch, @NonNull TextView tvBrightnesss, @NonNull TextView tvColor, @NonNull TextView tvColorName, @NonNull TextView tvMode) {
    this.rootView = rootView;
    this.btReset = btReset;
    this.fragmentContainerView = fragmentContainerView;
    this.ivMask = ivMask;
    this.rbLightBrightless = rbLightBrightless;
    this.rbLightColors = rbLightColors;
    this.rbLightMode = rbLightMode;
    this.rbLightSwitch = rbLightSwitch;
    this.tvBrightnesss = tvBrightnesss;
    this.tvColor = tvColor;
    this.tvColorName = tvColorName;
    this.tvMode = tvMode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same root that bind received.
    return rootView;
  }

  @NonNull
  public static Xd1proLightSetDialogBinding bind(@NonNull View rootView) {
    // Always set just before a lookup, so the throw below reports the view that was not found.
    int id;
    // Every null check breaks out of this block; only a run with no miss reaches the return.
    missingId: {
      id = R.id.btReset;
      // findChildViewById returns null when no view under the root has the id. A view whose class
      // does not match the declared type fails right here with a ClassCastException.
      TextView btReset = ViewBindings.findChildViewById(rootView, id);
      if (btReset == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      // ViewPager2 comes from the androidx library, so the layout must place that class under this
      // id for the assignment to succeed.
      ViewPager2 fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.ivMask;
      ImageView ivMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.rbLightBrightless;
      ImageView rbLightBrightless = ViewBindings.findChildViewById(rootView, id);
      if (rbLightBrightless == null) {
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

      id = R.id.tvBrightnesss;
      TextView tvBrightnesss = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightnesss == null) {
        break missingId;
      }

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

      // Throws a ClassCastException when the root view is not a RelativeLayout.
      return new Xd1proLightSetDialogBinding((RelativeLayout) rootView, btReset, fragmentContainerView, ivMask, rbLightBrightless, rbLightColors, rbLightMode, rbLightSwitch, tvBrightnesss, tvColor, tvColorName, tvMode);
    }
    // Builds a readable package:type/name string from the numeric id. An id unknown to the
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the first missing view, and no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
