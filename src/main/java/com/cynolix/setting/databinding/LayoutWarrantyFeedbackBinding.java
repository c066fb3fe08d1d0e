/*
 * Binds a layout with a RelativeLayout root and one required TextView. bind looks up tvToFeedBack
 * below the given view and throws a NullPointerException naming its resource id when it is absent.
 * Otherwise it casts the root and stores both, for getRoot and the public field.
 */
package com.cynolix.setting.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.setting.R;

public final class LayoutWarrantyFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvToFeedBack;

  private LayoutWarrantyFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvToFeedBack) {
    this.rootView = rootView;
    this.tvToFeedBack = tvToFeedBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWarrantyFeedbackBinding bind(@NonNull View rootView) {
    TextView tvToFeedBack = ViewBindings.findChildViewById(rootView, R.id.tvToFeedBack);
    if (tvToFeedBack == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tvToFeedBack);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast comes after the lookup, so a root that is not a RelativeLayout but does contain the
    // TextView throws ClassCastException here.
    return new LayoutWarrantyFeedbackBinding((RelativeLayout) rootView, tvToFeedBack);
  }
}
