/*
 * Implements ViewBinding for a RelativeLayout root, which getRoot returns with its RelativeLayout
 * type instead of View.
 */
package com.cynolix.setting.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemPermissionSetBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
