/*
 * Exposes a FrameLayout as this binding's root through ViewBinding, with getRoot returning the
 * rootView field.
 */
package com.cynolix.common.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityTestMainActivity2Binding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

}
