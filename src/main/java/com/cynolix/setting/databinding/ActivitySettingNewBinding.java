/*
 * Binds a layout with a cancel image, a RecyclerView and a title button under a RelativeLayout
 * root. Inflating leads to bind, which finds the three children in order. If one cannot be found,
 * bind throws a NullPointerException naming the first ID that failed.
 */
package com.cynolix.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.setting.R;

public final class ActivitySettingNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView recyclerViewSetting;

  @NonNull
  public final Button tvTitle;

  private ActivitySettingNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCancel,
      @NonNull RecyclerView recyclerViewSetting, @NonNull Button tvTitle) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.recyclerViewSetting = recyclerViewSetting;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent without attaching keeps the inflated root as the return value while letting
    // the parent shape its layout params; addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_setting_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingNewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for every failed lookup: break skips the constructor call
    // and falls through to the error, with id still holding the ID that was last tried.
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.recyclerViewSetting;
      RecyclerView recyclerViewSetting = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSetting == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      Button tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since the binding's root is the view passed in; a
      // root that is not a RelativeLayout throws ClassCastException here.
      return new ActivitySettingNewBinding((RelativeLayout) rootView, ivCancel, recyclerViewSetting,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
