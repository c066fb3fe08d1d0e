/*
 * Exposes the RelativeLayout root of the embedded media list layout through getRoot, as
 * ViewBinding requires.
 */
package com.cynolix.setting.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 内嵌的媒体列表布局对应的视图
 */
public final class FeedbackDetailMediaListBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
