/*
 * Collects the five required views of the activity_privacy layout, under a RelativeLayout root,
 * into final fields. inflate builds the view tree and hands its root to bind. bind checks each
 * child by id in field order. It builds the binding only once all five are found; otherwise it
 * throws, naming the first one that is missing.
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

public final class ActivityPrivacyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivShield;

  @NonNull
  public final RecyclerView recyclerViewPrivacy;

  @NonNull
  public final TextView tvPrivacyPromot;

  @NonNull
  public final Button tvTitle;

  /**
   * Private, so in the shown code only bind creates instances, and only after every lookup has
   * succeeded.
   */
  private ActivityPrivacyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCancel,
      @NonNull ImageView ivShield, @NonNull RecyclerView recyclerViewPrivacy,
      @NonNull TextView tvPrivacyPromot, @NonNull Button tvTitle) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivShield = ivShield;
    this.recyclerViewPrivacy = recyclerViewPrivacy;
    this.tvPrivacyPromot = tvPrivacyPromot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The root is added to parent afterward only when attachToParent
    // is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so at a break id names exactly the view that
      // came back null.
      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivShield;
      ImageView ivShield = ViewBindings.findChildViewById(rootView, id);
      if (ivShield == null) {
        break missingId;
      }

      id = R.id.recyclerViewPrivacy;
      RecyclerView recyclerViewPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPrivacy == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPromot;
      TextView tvPrivacyPromot = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPromot == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      Button tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of the root is unchecked: a root that is not a RelativeLayout throws
      // ClassCastException here, after all children are found.
      return new ActivityPrivacyBinding((RelativeLayout) rootView, ivCancel, ivShield,
          recyclerViewPrivacy, tvPrivacyPromot, tvTitle);
    }
    // For example, if ivCancel and ivShield resolve but recyclerViewPrivacy does not, the later
    // two are never searched and the message names recyclerViewPrivacy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
