/*
 * Binds a layout with a RelativeLayout root and one RecyclerView child, found by id. inflate and
 * bind follow the same path as the other bindings here. The root is exposed both by getRoot() and
 * by the main field. A missing RecyclerView makes bind throw a NullPointerException that names its
 * id.
 */
package com.cynolix.xd1pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.xd1pro.R;

public final class ActivityXd1ProSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RecyclerView recyclerViewMoreSetting;

  private ActivityXd1ProSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout main, @NonNull RecyclerView recyclerViewMoreSetting) {
    this.rootView = rootView;
    this.main = main;
    this.recyclerViewMoreSetting = recyclerViewMoreSetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXd1ProSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXd1ProSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_xd1_pro_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXd1ProSettingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // main needs no lookup because it is the root itself. A root that is not a RelativeLayout
      // throws ClassCastException here, before any id is checked.
      RelativeLayout main = (RelativeLayout) rootView;

      // This is the only lookup, so any exception from the code below always names this id.
      id = R.id.recyclerViewMoreSetting;
      RecyclerView recyclerViewMoreSetting = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMoreSetting == null) {
        break missingId;
      }

      return new ActivityXd1ProSettingBinding((RelativeLayout) rootView, main,
          recyclerViewMoreSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
