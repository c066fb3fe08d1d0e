/*
 * Inflates the activity_web_view layout and gathers its back icon, progress bar, title button and
 * WebView into one object, so callers reach each view through a field instead of repeated lookups.
 * Both inflate overloads funnel into bind, which looks up the four children in a fixed order and
 * either returns a fully populated binding or throws. Every field is final and set once in the
 * private constructor, so a binding that exists always holds all four views.
 */
package com.cynolix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.common.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivWebViewBack;

  @NonNull
  public final ProgressBar progressbarWebView;

  @NonNull
  public final Button tvWebTitle;

  @NonNull
  public final WebView webView;

  private ActivityWebViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivWebViewBack,
      @NonNull ProgressBar progressbarWebView, @NonNull Button tvWebTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivWebViewBack = ivWebViewBack;
    this.progressbarWebView = progressbarWebView;
    this.tvWebTitle = tvWebTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, so bind
    // receives the RelativeLayout it casts; parent still supplies layout parameters when non-null.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with that view's id.
    int id;
    missingId: {
      id = R.id.ivWebViewBack;
      ImageView ivWebViewBack = ViewBindings.findChildViewById(rootView, id);
      if (ivWebViewBack == null) {
        break missingId;
      }

      id = R.id.progressbarWebView;
      ProgressBar progressbarWebView = ViewBindings.findChildViewById(rootView, id);
      if (progressbarWebView == null) {
        break missingId;
      }

      id = R.id.tvWebTitle;
      Button tvWebTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWebTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all four children were found.
      return new ActivityWebViewBinding((RelativeLayout) rootView, ivWebViewBack,
          progressbarWebView, tvWebTitle, webView);
    }
    // Reached only by a break, with id holding the first missing view's id; for example, if
    // progressbarWebView is absent, the message names that resource, and tvWebTitle and webView
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
