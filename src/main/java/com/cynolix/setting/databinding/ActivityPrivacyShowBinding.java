/*
 * Binds the six required views of the activity_privacy_show layout, including a WebView, its
 * ProgressBar and a loading view, under a RelativeLayout root. inflate builds the tree and passes
 * its root to bind. bind searches for each child by id in field order and returns a binding only
 * when all six exist. Otherwise it throws an exception naming the first absent id.
 */
package com.cynolix.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.setting.R;

public final class ActivityPrivacyShowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btAppUpdateCancel;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ProgressBar progressbarWebView;

  @NonNull
  public final Button tvTitle;

  @NonNull
  public final WebView webView;

  @NonNull
  public final View webViewLoading;

  /**
   * Private, so construction in the shown code goes through bind, which passes only non-null
   * references.
   */
  private ActivityPrivacyShowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btAppUpdateCancel, @NonNull ImageView ivCancel,
      @NonNull ProgressBar progressbarWebView, @NonNull Button tvTitle, @NonNull WebView webView,
      @NonNull View webViewLoading) {
    this.rootView = rootView;
    this.btAppUpdateCancel = btAppUpdateCancel;
    this.ivCancel = ivCancel;
    this.progressbarWebView = progressbarWebView;
    this.tvTitle = tvTitle;
    this.webView = webView;
    this.webViewLoading = webViewLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned root is the layout's own root. If attachToParent is true,
    // parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_privacy_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyShowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The first lookup sets id. A break here reports btAppUpdateCancel before any later view is
      // searched.
      id = R.id.btAppUpdateCancel;
      TextView btAppUpdateCancel = ViewBindings.findChildViewById(rootView, id);
      if (btAppUpdateCancel == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.progressbarWebView;
      ProgressBar progressbarWebView = ViewBindings.findChildViewById(rootView, id);
      if (progressbarWebView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      Button tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webViewLoading;
      // Typed as a plain View, so any view class with this id passes the check.
      View webViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (webViewLoading == null) {
        break missingId;
      }

      // The root is cast only after all lookups. A non-RelativeLayout root throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityPrivacyShowBinding((RelativeLayout) rootView, btAppUpdateCancel, ivCancel,
          progressbarWebView, tvTitle, webView, webViewLoading);
    }
    // Reached only by a break. For example, if the first four views resolve but webView does not,
    // id is R.id.webView and the message names it, leaving webViewLoading unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
