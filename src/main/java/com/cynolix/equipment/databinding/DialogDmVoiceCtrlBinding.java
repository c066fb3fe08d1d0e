/*
 * Implements ViewBinding with one RelativeLayout root field that getRoot returns as is, and has no
 * child view fields or bind method.
 */
package com.cynolix.equipment.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 音量要素调整窗口
 */
public final class DialogDmVoiceCtrlBinding implements ViewBinding {

  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
