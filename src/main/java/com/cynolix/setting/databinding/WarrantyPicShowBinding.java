/*
 * Exposes a ConstraintLayout root through the ViewBinding interface; getRoot returns the rootView
 * field exactly as it stands.
 */
package com.cynolix.setting.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WarrantyPicShowBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
