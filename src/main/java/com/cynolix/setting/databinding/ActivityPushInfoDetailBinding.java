/*
 * Binds the activity_push_info_detail layout's image and three text views under a RelativeLayout
 * root. inflate builds the tree and calls bind. bind resolves ivPushDetail, tvPushDetailContent,
 * tvPushDetailTime and tvPushDetailTitle in that order. It returns a binding only if all four
 * exist; otherwise it throws, naming the first missing one.
 */
package com.cynolix.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.setting.R;

public final class ActivityPushInfoDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPushDetail;

  @NonNull
  public final TextView tvPushDetailContent;

  @NonNull
  public final TextView tvPushDetailTime;

  @NonNull
  public final TextView tvPushDetailTitle;

  /**
   * Private, so in the shown code only bind constructs instances, after confirming each view is
   * non-null.
   */
  private ActivityPushInfoDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPushDetail, @NonNull TextView tvPushDetailContent,
      @NonNull TextView tvPushDetailTime, @NonNull TextView tvPushDetailTitle) {
    this.rootView = rootView;
    this.ivPushDetail = ivPushDetail;
    this.tvPushDetailContent = tvPushDetailContent;
    this.tvPushDetailTime = tvPushDetailTime;
    this.tvPushDetailTitle = tvPushDetailTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. The root is added to parent afterward when attachToParent is
    // true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_push_info_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushInfoDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before each search, so when the block is left early it identifies the view
      // that was not found.
      id = R.id.ivPushDetail;
      ImageView ivPushDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivPushDetail == null) {
        break missingId;
      }

      id = R.id.tvPushDetailContent;
      TextView tvPushDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPushDetailContent == null) {
        break missingId;
      }

      id = R.id.tvPushDetailTime;
      TextView tvPushDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPushDetailTime == null) {
        break missingId;
      }

      id = R.id.tvPushDetailTitle;
      TextView tvPushDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPushDetailTitle == null) {
        break missingId;
      }

      // The root cast is unchecked and happens only after all four lookups, so a
      // non-RelativeLayout root throws ClassCastException here.
      return new ActivityPushInfoDetailBinding((RelativeLayout) rootView, ivPushDetail,
          tvPushDetailContent, tvPushDetailTime, tvPushDetailTitle);
    }
    // For example, if ivPushDetail and tvPushDetailContent resolve but tvPushDetailTime does not,
    // the message names tvPushDetailTime and tvPushDetailTitle is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
