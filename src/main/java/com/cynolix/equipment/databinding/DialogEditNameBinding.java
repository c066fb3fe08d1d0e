/*
 * Implements ViewBinding by returning its single ConstraintLayout root field from getRoot, with no
 * child view references and no bind method.
 */
package com.cynolix.equipment.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 设置名称
 */
public final class DialogEditNameBinding implements ViewBinding {

  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
