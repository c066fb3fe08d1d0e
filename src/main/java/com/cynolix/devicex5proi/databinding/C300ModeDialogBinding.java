/*
 * Satisfies ViewBinding by returning a RelativeLayout field from getRoot; it keeps no child view
 * references and has no bind method.
 */
package com.cynolix.devicex5proi.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class C300ModeDialogBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
