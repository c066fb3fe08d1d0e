/*
 * Implements ViewBinding by exposing a lone RelativeLayout root field through getRoot; there are
 * no child views and no bind method.
 */
package com.cynolix.equipment.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 选择连接设备
 */
public final class ItemHomeSelectDeviceBinding implements ViewBinding {

  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
