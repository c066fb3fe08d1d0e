/*
 * Exposes a RelativeLayout root through getRoot, with no child view fields and no inflate or bind
 * factory.
 */
package com.cynolix.account.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogOfflineDistributionBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
