/*
 * Keeps only a RelativeLayout root; getRoot returns it typed as RelativeLayout instead of View,
 * with no child fields.
 */
package com.cynolix.devicex5proi.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LightModeItemBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
