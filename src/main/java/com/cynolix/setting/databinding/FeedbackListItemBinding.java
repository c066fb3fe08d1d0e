/*
 * Exposes the RelativeLayout root of each feedback list item through getRoot, as ViewBinding
 * requires.
 */
package com.cynolix.setting.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 反馈列表每个item的布局
 */
public final class FeedbackListItemBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
