/*
 * Wraps the activity_permisson layout, whose one required child is recyclerViewPermission, under a
 * RelativeLayout root. inflate builds the tree and calls bind. bind either returns a binding with
 * both references set or throws naming the missing id.
 */
package com.cynolix.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.setting.R;

public final class ActivityPermissonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewPermission;

  private ActivityPermissonBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewPermission) {
    this.rootView = rootView;
    this.recyclerViewPermission = recyclerViewPermission;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here, because attaching happens separately. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_permisson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With a single required view, the block ends either in the return or in a break with id
      // fixed to this one.
      id = R.id.recyclerViewPermission;
      RecyclerView recyclerViewPermission = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPermission == null) {
        break missingId;
      }

      // Casts without a check, so a root of another class throws ClassCastException.
      return new ActivityPermissonBinding((RelativeLayout) rootView, recyclerViewPermission);
    }
    // getResourceName throws Resources.NotFoundException if the id cannot be resolved in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
