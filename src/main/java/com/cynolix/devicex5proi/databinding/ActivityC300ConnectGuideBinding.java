/*
 * Binds activity_c300_connect_guide: a RelativeLayout root with a next button, a cancel image and
 * three TextViews, each exposed as a final field. The inflate overloads inflate the layout
 * unattached, add it to the parent only on request and pass it to bind. bind checks the five ids
 * in declaration order and throws for the first one missing, so a binding object always has every
 * view set.
 */
package com.cynolix.devicex5proi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.devicex5proi.R;

public final class ActivityC300ConnectGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btC300GuideNext;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvC300GuideCheck;

  @NonNull
  public final TextView tvC300iGuideTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null.
   */
  private ActivityC300ConnectGuideBinding(@NonNull RelativeLayout rootView, @NonNull Button btC300GuideNext, @NonNull ImageView ivCancel, @NonNull TextView tvC300GuideCheck, @NonNull TextView tvC300iGuideTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btC300GuideNext = btC300GuideNext;
    this.ivCancel = ivCancel;
    this.tvC300GuideCheck = tvC300GuideCheck;
    this.tvC300iGuideTitle = tvC300iGuideTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityC300ConnectGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityC300ConnectGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_c300_connect_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityC300ConnectGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup. A break leaves id on the failing view, and the
    // code after the block turns it into the message.
    missingId: {
      id = R.id.btC300GuideNext;
      Button btC300GuideNext = ViewBindings.findChildViewById(rootView, id);
      if (btC300GuideNext == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tvC300GuideCheck;
      TextView tvC300GuideCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvC300GuideCheck == null) {
        break missingId;
      }

      id = R.id.tvC300iGuideTitle;
      TextView tvC300iGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvC300iGuideTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root must be a RelativeLayout for the
      // cast to work.
      return new ActivityC300ConnectGuideBinding((RelativeLayout) rootView, btC300GuideNext, ivCancel, tvC300GuideCheck, tvC300iGuideTitle, tvTitle);
    }
    // getResourceName gives the full resource name of the id. For example, a layout missing only
    // tvTitle passes four lookups and then reports the tvTitle id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
