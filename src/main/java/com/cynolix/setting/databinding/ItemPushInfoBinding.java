/*
 * Implements ViewBinding whose root is a SwipeRevealLayout from the swipereveallayout library,
 * which getRoot returns with that type.
 */
package com.cynolix.setting.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

public final class ItemPushInfoBinding implements ViewBinding {
  @NonNull
  private SwipeRevealLayout rootView;

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

}
