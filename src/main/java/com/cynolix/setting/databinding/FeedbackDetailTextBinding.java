/*
 * Exposes the RelativeLayout root of the text-type feedback detail view through getRoot, as
 * ViewBinding requires.
 */
package com.cynolix.setting.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 反馈详情——文本类型对应的视图
 */
public final class FeedbackDetailTextBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
