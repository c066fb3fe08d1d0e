/*
 * Implements ViewBinding for an AndroidX ConstraintLayout root, which getRoot returns with its
 * ConstraintLayout type instead of plain View.
 */
package com.cynolix.setting.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutFeedbackContentBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
