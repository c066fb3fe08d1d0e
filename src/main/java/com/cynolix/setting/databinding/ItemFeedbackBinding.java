/*
 * Implements ViewBinding with a TextView root, which getRoot returns typed as TextView rather than
 * plain View.
 */
package com.cynolix.setting.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemFeedbackBinding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

}
