/*
 * Exposes a LinearLayout root through the ViewBinding interface; getRoot returns the rootView
 * field as it stands.
 */
package com.cynolix.setting.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SkeletonHelpWebviewBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
