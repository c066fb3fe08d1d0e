/*
 * Exposes a FrameLayout root through getRoot; it has no child view fields and no inflate or bind
 * factory.
 */
package com.cynolix.account.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentMemberinfoEditBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
