/*
 * Implements ViewBinding for a LinearLayout root, which getRoot returns with its LinearLayout type
 * instead of View.
 */
package com.cynolix.setting.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemHealthtipViewBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
