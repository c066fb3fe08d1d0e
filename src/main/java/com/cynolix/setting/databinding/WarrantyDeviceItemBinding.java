/*
 * Exposes a RelativeLayout root through the ViewBinding interface; getRoot returns the rootView
 * field as it stands.
 */
package com.cynolix.setting.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WarrantyDeviceItemBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
