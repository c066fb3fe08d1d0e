/*
 * Holds the ten references used by the activity_push_info layout: a tab bar, a ViewPager2 pager, a
 * swipe-to-refresh container, notification-toggle views and buttons. All sit under a
 * RelativeLayout root. inflate builds the tree and hands the root to bind. bind first takes
 * container as the root itself, then resolves eight children by id in a fixed order. It throws on
 * the first one missing, so a binding exists only when all are present.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cynolix.setting.R;

public final class ActivityPushInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivPushSetting;

  @NonNull
  public final RelativeLayout rlNotifyEnable;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshPushInfo;

  @NonNull
  public final TabLayout tabLayoutPushInfo;

  @NonNull
  public final Button tvHistoryTitle;

  @NonNull
  public final TextView tvNotifyEnable;

  @NonNull
  public final ViewPager2 vpPushInfo;

  /**
   * Private, so in the shown code instances are made only by bind, after every reference is known
   * to be non-null.
   */
  private ActivityPushInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView ivCancel,
      @NonNull ImageView ivPushSetting, @NonNull RelativeLayout rlNotifyEnable,
      @NonNull SwipeRefreshLayout swipeRefreshPushInfo, @NonNull TabLayout tabLayoutPushInfo,
      @NonNull Button tvHistoryTitle, @NonNull TextView tvNotifyEnable,
      @NonNull ViewPager2 vpPushInfo) {
    this.rootView = rootView;
    this.container = container;
    this.ivCancel = ivCancel;
    this.ivPushSetting = ivPushSetting;
    this.rlNotifyEnable = rlNotifyEnable;
    this.swipeRefreshPushInfo = swipeRefreshPushInfo;
    this.tabLayoutPushInfo = tabLayoutPushInfo;
    this.tvHistoryTitle = tvHistoryTitle;
    this.tvNotifyEnable = tvNotifyEnable;
    this.vpPushInfo = vpPushInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the bound root is the inflated view. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_push_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a RelativeLayout throws
      // ClassCastException here, before any missing child could be reported.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivPushSetting;
      ImageView ivPushSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivPushSetting == null) {
        break missingId;
      }

      id = R.id.rlNotifyEnable;
      // The generic lookup infers RelativeLayout from the variable, so a view with this id of
      // another class fails with ClassCastException rather than a null result.
      RelativeLayout rlNotifyEnable = ViewBindings.findChildViewById(rootView, id);
      if (rlNotifyEnable == null) {
        break missingId;
      }

      id = R.id.swipeRefreshPushInfo;
      SwipeRefreshLayout swipeRefreshPushInfo = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshPushInfo == null) {
        break missingId;
      }

      id = R.id.tabLayoutPushInfo;
      TabLayout tabLayoutPushInfo = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutPushInfo == null) {
        break missingId;
      }

      id = R.id.tvHistoryTitle;
      Button tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tvNotifyEnable;
      TextView tvNotifyEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyEnable == null) {
        break missingId;
      }

      // The last of eight lookups. Reaching the return means every earlier check passed.
      id = R.id.vpPushInfo;
      ViewPager2 vpPushInfo = ViewBindings.findChildViewById(rootView, id);
      if (vpPushInfo == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container, so both fields refer to
      // the same object.
      return new ActivityPushInfoBinding((RelativeLayout) rootView, container, ivCancel,
          ivPushSetting, rlNotifyEnable, swipeRefreshPushInfo, tabLayoutPushInfo, tvHistoryTitle,
          tvNotifyEnable, vpPushInfo);
    }
    // For example, if ivCancel through tabLayoutPushInfo resolve but tvHistoryTitle does not, id
    // is R.id.tvHistoryTitle. The message names it, and tvNotifyEnable and vpPushInfo are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
