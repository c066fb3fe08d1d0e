/*
 * Holds references to the confirm button, the image and the two text views of a dialog layout
 * whose root is a RelativeLayout. bind is the only way to build one: it looks up the four children
 * by id in field order, then either constructs the binding or throws, naming the first missing id.
 */
package com.cynolix.devicex5proi.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.devicex5proi.R;

public final class C300LowbatteryDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivLowBattery;

  @NonNull
  public final TextView tvLowBatteryContent;

  @NonNull
  public final TextView tvTitle;

  private C300LowbatteryDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
      @NonNull ImageView ivLowBattery, @NonNull TextView tvLowBatteryContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivLowBattery = ivLowBattery;
    this.tvLowBatteryContent = tvLowBatteryContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Checks btnConfirm, ivLowBattery, tvLowBatteryContent and tvTitle in that order, so if the
   * first two are absent, only btnConfirm is named. The final cast throws ClassCastException when
   * the root is not a RelativeLayout, but only after all four views are found.
   */
  @NonNull
  public static C300LowbatteryDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivLowBattery;
      ImageView ivLowBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivLowBattery == null) {
        break missingId;
      }

      id = R.id.tvLowBatteryContent;
      TextView tvLowBatteryContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLowBatteryContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new C300LowbatteryDialogBinding((RelativeLayout) rootView, btnConfirm, ivLowBattery,
          tvLowBatteryContent, tvTitle);
    }
    // Runs only after a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
