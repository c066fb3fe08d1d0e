/*
 * Holds typed references to the views of the activity_help_web_view layout, so callers reach them
 * without repeated id lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each required child by id in a fixed order and throws on the first one that
 * is absent. The root must be a RelativeLayout, and rlView and getRoot refer to that same root
 * object.
 */
package com.cynolix.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.setting.R;

public final class ActivityHelpWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btDeviceInduce;

  @NonNull
  public final Button btTitle;

  @NonNull
  public final ProgressBar progressbarWebView;

  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final View viewPlaceholder;

  @NonNull
  public final WebView webViewHelp;

  /**
   * Private, so in the shown code instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private ActivityHelpWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btDeviceInduce, @NonNull Button btTitle,
      @NonNull ProgressBar progressbarWebView, @NonNull RelativeLayout rlView,
      @NonNull View viewPlaceholder, @NonNull WebView webViewHelp) {
    this.rootView = rootView;
    this.btDeviceInduce = btDeviceInduce;
    this.btTitle = btTitle;
    this.progressbarWebView = progressbarWebView;
    this.rlView = rlView;
    this.viewPlaceholder = viewPlaceholder;
    this.webViewHelp = webViewHelp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is left detached and the inflater applies no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root by hand if asked, so the root itself is what
    // gets bound. A non-null parent still lets the inflater build layout params for the root. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_help_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpWebViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btDeviceInduce;
      TextView btDeviceInduce = ViewBindings.findChildViewById(rootView, id);
      if (btDeviceInduce == null) {
        break missingId;
      }

      id = R.id.btTitle;
      Button btTitle = ViewBindings.findChildViewById(rootView, id);
      if (btTitle == null) {
        break missingId;
      }

      id = R.id.progressbarWebView;
      ProgressBar progressbarWebView = ViewBindings.findChildViewById(rootView, id);
      if (progressbarWebView == null) {
        break missingId;
      }

      // rlView is not looked up: it is the root itself. The cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      RelativeLayout rlView = (RelativeLayout) rootView;

      id = R.id.viewPlaceholder;
      // Typed as a plain View, so a view of any class with this id satisfies the check.
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      id = R.id.webViewHelp;
      WebView webViewHelp = ViewBindings.findChildViewById(rootView, id);
      if (webViewHelp == null) {
        break missingId;
      }

      return new ActivityHelpWebViewBinding((RelativeLayout) rootView, btDeviceInduce, btTitle,
          progressbarWebView, rlView, viewPlaceholder, webViewHelp);
    }
    // Reached only through a break, so id holds the id whose lookup returned null. It is turned
    // into a readable name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
