/*
 * Implements ViewBinding with a single RelativeLayout root field that getRoot returns; no child
 * view fields or bind method exist here.
 */
package com.cynolix.equipment.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 编辑页面 工具子项
 */
public final class ItemEditToolBinding implements ViewBinding {

  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
