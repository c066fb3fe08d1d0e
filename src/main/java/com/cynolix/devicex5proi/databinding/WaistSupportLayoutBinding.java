/*
 * Binding whose root is a DiyLayout rather than a RelativeLayout; getRoot returns rootView with
 * that narrowed type.
 */
package com.cynolix.devicex5proi.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cynolix.module_x5proi.DiyLayout;

public final class WaistSupportLayoutBinding implements ViewBinding {
  @NonNull
  private DiyLayout rootView;

  @Override
  @NonNull
  public DiyLayout getRoot() {
    return rootView;
  }
}
