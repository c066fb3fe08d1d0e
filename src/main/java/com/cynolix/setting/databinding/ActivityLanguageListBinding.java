/*
 * Binds the three required views of the activity_language_list layout, under a RelativeLayout
 * root, into final fields. inflate builds the tree and delegates to bind. bind resolves ivCancel,
 * recyclerViewLanguage and tvTitle in that order and fails on the first one missing, so the
 * message names only one id even when several are absent.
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

public final class ActivityLanguageListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView recyclerViewLanguage;

  @NonNull
  public final Button tvTitle;

  private ActivityLanguageListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCancel,
      @NonNull RecyclerView recyclerViewLanguage, @NonNull Button tvTitle) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.recyclerViewLanguage = recyclerViewLanguage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating keeps the bound root as the inflated view rather than the
    // parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_language_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.recyclerViewLanguage;
      RecyclerView recyclerViewLanguage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLanguage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      Button tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all three children are found. A root that is not a
      // RelativeLayout throws ClassCastException, not the missing-view error.
      return new ActivityLanguageListBinding((RelativeLayout) rootView, ivCancel,
          recyclerViewLanguage, tvTitle);
    }
    // For example, if ivCancel and recyclerViewLanguage resolve but tvTitle does not, id still
    // holds R.id.tvTitle and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
