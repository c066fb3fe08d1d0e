/*
 * Implements ViewBinding by returning its one RelativeLayout root field from getRoot, with no
 * child view fields or bind method.
 */
package com.cynolix.equipment.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 测量数据
 */
public final class ItemHealthMeasureDataBinding implements ViewBinding {

  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
