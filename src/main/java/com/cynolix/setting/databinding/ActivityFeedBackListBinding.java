/*
 * Gives typed access to the four required views of the feedback-list layout plus its root. The
 * inflate methods inflate the layout and pass the root to bind. bind looks the views up by id in
 * declaration order and builds the object only if none is missing; otherwise it throws with the
 * name of the first missing id.
 */
package com.cynolix.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.setting.R;

public final class ActivityFeedBackListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, so any TextView subclass in the layout, a Button included, satisfies bind.
   */
  @NonNull
  public final TextView btNewFeedBack;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView recyclerViewMoreSetting;

  @NonNull
  public final Button tvTitle;

  private ActivityFeedBackListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btNewFeedBack, @NonNull ImageView ivCancel,
      @NonNull RecyclerView recyclerViewMoreSetting, @NonNull Button tvTitle) {
    this.rootView = rootView;
    this.btNewFeedBack = btNewFeedBack;
    this.ivCancel = ivCancel;
    this.recyclerViewMoreSetting = recyclerViewMoreSetting;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached, and its layout parameters are left for
    // whoever adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feed_back_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; inflation itself never attaches, so
      // this line is the only attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btNewFeedBack;
      TextView btNewFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (btNewFeedBack == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.recyclerViewMoreSetting;
      RecyclerView recyclerViewMoreSetting = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMoreSetting == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      Button tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups, so a wrong root type
      // surfaces only once every child was found.
      return new ActivityFeedBackListBinding((RelativeLayout) rootView, btNewFeedBack, ivCancel,
          recyclerViewMoreSetting, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
