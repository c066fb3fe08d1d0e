/*
 * Holds a ConstraintLayout root view and returns it from getRoot to meet the ViewBinding
 * interface.
 */
package com.cynolix.mqtt.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityMactivityBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
