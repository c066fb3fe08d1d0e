/*
 * Implements ViewBinding around one RelativeLayout root field exposed through getRoot, with no
 * child references or bind method declared.
 */
package com.cynolix.equipment.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 解绑设备
 */
public final class ItemMoreSettingUnbindBinding implements ViewBinding {

  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
