/*
 * Binds a RelativeLayout root to two ImageFilterView children and two TextView children located by
 * ID. The static bind checks them in field order: ivHealthPlanBg, ivPlan, tvPlanSubTitle, then
 * tvPlanTitle. It builds the instance only if all four are found; the first absent one ends the
 * search with a NullPointerException carrying its resource name.
 */
package com.cynolix.common.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.common.R;

public final class HealthPlanDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageFilterView ivHealthPlanBg;

  @NonNull
  public final ImageFilterView ivPlan;

  @NonNull
  public final TextView tvPlanSubTitle;

  @NonNull
  public final TextView tvPlanTitle;

  private HealthPlanDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageFilterView ivHealthPlanBg, @NonNull ImageFilterView ivPlan,
      @NonNull TextView tvPlanSubTitle, @NonNull TextView tvPlanTitle) {
    this.rootView = rootView;
    this.ivHealthPlanBg = ivHealthPlanBg;
    this.ivPlan = ivPlan;
    this.tvPlanSubTitle = tvPlanSubTitle;
    this.tvPlanTitle = tvPlanTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthPlanDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup reassigns id before searching, so on a break id names exactly the view that was
    // missing, and later views are not looked up at all.
    missingId: {
      id = R.id.ivHealthPlanBg;
      ImageFilterView ivHealthPlanBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHealthPlanBg == null) {
        break missingId;
      }

      id = R.id.ivPlan;
      ImageFilterView ivPlan = ViewBindings.findChildViewById(rootView, id);
      if (ivPlan == null) {
        break missingId;
      }

      id = R.id.tvPlanSubTitle;
      TextView tvPlanSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanSubTitle == null) {
        break missingId;
      }

      id = R.id.tvPlanTitle;
      TextView tvPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTitle == null) {
        break missingId;
      }

      // Casting to RelativeLayout makes a root of any other type fail with ClassCastException,
      // even when all four children exist.
      return new HealthPlanDialogBinding((RelativeLayout) rootView, ivHealthPlanBg, ivPlan,
          tvPlanSubTitle, tvPlanTitle);
    }
    // getResourceName turns the int ID back into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
