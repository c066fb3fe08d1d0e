/*
 * Binds a layout with a RelativeLayout root and one FrameLayout child. Only the FrameLayout is
 * searched for by ID, and rlHome is the root view itself, so rlHome and getRoot always return the
 * same object. A missing FrameLayout makes bind throw a NullPointerException that carries its
 * resource name.
 */
package com.cynolix.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.setting.R;

public final class ActivitySettingShowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RelativeLayout rlHome;

  private ActivitySettingShowBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull RelativeLayout rlHome) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.rlHome = rlHome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent ends in a NullPointerException at addView, so that
    // flag needs a real parent.
    View root = inflater.inflate(R.layout.activity_setting_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingShowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // rlHome is taken straight from the root, so no lookup can fail for it; the cast throws
      // ClassCastException if the root is another view type.
      RelativeLayout rlHome = (RelativeLayout) rootView;

      return new ActivitySettingShowBinding((RelativeLayout) rootView, frameLayout, rlHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
