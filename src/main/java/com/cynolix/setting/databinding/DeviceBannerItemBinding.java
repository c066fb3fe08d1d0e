/*
 * Exposes a banner item whose root is an ImageFilterView, returned by getRoot as the ViewBinding
 * contract requires.
 */
package com.cynolix.setting.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

/**
 * 这是每个banner的界面
 */
public final class DeviceBannerItemBinding implements ViewBinding {
  @NonNull
  private ImageFilterView rootView;

  @Override
  @NonNull
  public ImageFilterView getRoot() {
    return rootView;
  }

}
