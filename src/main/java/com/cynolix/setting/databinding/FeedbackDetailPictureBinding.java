/*
 * Exposes the ConstraintLayout root of the picture display layout through getRoot, satisfying the
 * ViewBinding interface.
 */
package com.cynolix.setting.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 图片的显示布局对应的视图
 */
public final class FeedbackDetailPictureBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
