/*
 * Wraps a RelativeLayout root returned by getRoot; the class declares no inflate, bind or
 * constructor, and its field is not final.
 */
package com.cynolix.equipment.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityDeviceGuideBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
