/*
 * Binds a fragment layout holding one RecyclerView under a RelativeLayout root. inflate builds
 * R.layout.fragment_light_mode, optionally adds it to parent, then calls bind, which finds the
 * RecyclerView by id or throws, naming it.
 */
package com.cynolix.devicex5proi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.devicex5proi.R;

public final class FragmentLightModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewLightMode;

  private FragmentLightModeBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewLightMode) {
    this.rootView = rootView;
    this.recyclerViewLightMode = recyclerViewLightMode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLightModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the layout root rather than parent, while
    // still using parent for layout params.
    View root = inflater.inflate(R.layout.fragment_light_mode, parent, false);
    // Adding is done here by hand, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLightModeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.recyclerViewLightMode;
      RecyclerView recyclerViewLightMode = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLightMode == null) {
        break missingId;
      }

      // The root is cast only after the RecyclerView is found, so a root of another type throws
      // ClassCastException here.
      return new FragmentLightModeBinding((RelativeLayout) rootView, recyclerViewLightMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
