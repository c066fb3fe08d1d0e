/*
 * Wraps a ConstraintLayout root returned by getRoot; the class declares no inflate, bind or
 * constructor, and its rootView field is not final.
 */
package com.cynolix.equipment.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityEquipmentSplashBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
