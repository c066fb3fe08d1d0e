/*
 * Implements ViewBinding with one LinearLayout root field that getRoot returns unchanged; no child
 * view fields or bind method are declared.
 */
package com.cynolix.equipment.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 新手引导教程
 */
public final class FragmentDeviceGuideBinding implements ViewBinding {

  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
