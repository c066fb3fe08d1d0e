/*
 * Binds the feedback-detail layout: both inflate methods inflate it and call bind. bind finds
 * eight required children by id and stores them in final public fields next to the RelativeLayout
 * root. Lookups run in the order the fields are declared, and the first one that finds nothing
 * stops binding with a NullPointerException naming that id. An instance therefore exists only when
 * every view is present.
 */
package com.cynolix.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.setting.R;

public final class ActivityFeedbackDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnDetailClose;

  /**
   * A required view separate from btnDetailClose, with its own id; the layout must contain both,
   * and binding fails if either is absent.
   */
  @NonNull
  public final TextView btnDetailClosed;

  @NonNull
  public final TextView btnDetailFeed;

  @NonNull
  public final ImageView ivCancel;

  /**
   * Must be a LinearLayout in the layout; bind assigns it to a LinearLayout local, so another
   * container type with this id throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llFeedBackOp;

  @NonNull
  public final RecyclerView recyclerViewFeedDetail;

  @NonNull
  public final TextView tvFeedBackStatus;

  @NonNull
  public final Button tvTitle;

  private ActivityFeedbackDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnDetailClose, @NonNull TextView btnDetailClosed,
      @NonNull TextView btnDetailFeed, @NonNull ImageView ivCancel,
      @NonNull LinearLayout llFeedBackOp, @NonNull RecyclerView recyclerViewFeedDetail,
      @NonNull TextView tvFeedBackStatus, @NonNull Button tvTitle) {
    this.rootView = rootView;
    this.btnDetailClose = btnDetailClose;
    this.btnDetailClosed = btnDetailClosed;
    this.btnDetailFeed = btnDetailFeed;
    this.ivCancel = ivCancel;
    this.llFeedBackOp = llFeedBackOp;
    this.recyclerViewFeedDetail = recyclerViewFeedDetail;
    this.tvFeedBackStatus = tvFeedBackStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is unattached and the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root itself; with true, inflate would
    // return parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_feedback_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnDetailClose;
      TextView btnDetailClose = ViewBindings.findChildViewById(rootView, id);
      if (btnDetailClose == null) {
        break missingId;
      }

      id = R.id.btnDetailClosed;
      TextView btnDetailClosed = ViewBindings.findChildViewById(rootView, id);
      if (btnDetailClosed == null) {
        break missingId;
      }

      id = R.id.btnDetailFeed;
      TextView btnDetailFeed = ViewBindings.findChildViewById(rootView, id);
      if (btnDetailFeed == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.llFeedBackOp;
      // If llFeedBackOp is absent but ivCancel is present, id holds R.id.llFeedBackOp when the
      // break fires, and the three later lookups are skipped.
      LinearLayout llFeedBackOp = ViewBindings.findChildViewById(rootView, id);
      if (llFeedBackOp == null) {
        break missingId;
      }

      id = R.id.recyclerViewFeedDetail;
      RecyclerView recyclerViewFeedDetail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFeedDetail == null) {
        break missingId;
      }

      id = R.id.tvFeedBackStatus;
      TextView tvFeedBackStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedBackStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      Button tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every argument is non-null here, since each null result broke out of the block before this
      // point.
      return new ActivityFeedbackDetailBinding((RelativeLayout) rootView, btnDetailClose,
          btnDetailClosed, btnDetailFeed, ivCancel, llFeedBackOp, recyclerViewFeedDetail,
          tvFeedBackStatus, tvTitle);
    }
    // id still holds the value set just before the failed lookup, so the resolved name is that of
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
