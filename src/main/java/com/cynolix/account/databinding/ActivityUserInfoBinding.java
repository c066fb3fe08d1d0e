/*
 * Binds the views of the activity_user_info layout to typed fields, so callers reach them without
 * repeated lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds each required child by id and either builds the binding or throws, naming the first id it
 * could not find. The root must be a RelativeLayout because bind casts it.
 */
package com.cynolix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.account.R;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutUserInfo;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final Button tvTitle;

  private ActivityUserInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameLayoutUserInfo, @NonNull ImageView ivCancel,
      @NonNull Button tvTitle) {
    this.rootView = rootView;
    this.frameLayoutUserInfo = frameLayoutUserInfo;
    this.ivCancel = ivCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated with no container to supply its layout params
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root itself below. The parent is still passed so it
    // can supply the root's layout params. With attachToParent true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups stop at the first failure, so if both ivCancel and tvTitle are missing, the
      // message names ivCancel.
      id = R.id.frameLayoutUserInfo;
      FrameLayout frameLayoutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutUserInfo == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      Button tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityUserInfoBinding((RelativeLayout) rootView, frameLayoutUserInfo, ivCancel,
          tvTitle);
    }
    // Reached only through a break, with id holding the failed lookup's id; getResourceName turns
    // that into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
