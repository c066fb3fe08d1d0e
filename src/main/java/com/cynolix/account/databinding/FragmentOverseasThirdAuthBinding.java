/*
 * Binds the fragment_overseas_third_auth layout: a RelativeLayout root with three ImageViews, one
 * LinearLayout and one TextView found by id. Only the three-argument inflate exists, so callers
 * must always give a parent and an attach flag. inflate builds the tree unattached, adds it to the
 * parent if asked, then calls bind. bind checks the children in a fixed order and throws a
 * NullPointerException naming the first missing id.
 */
package com.cynolix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.account.R;

public final class FragmentOverseasThirdAuthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivThirdFacebook;

  @NonNull
  public final ImageView ivThirdWeChat;

  @NonNull
  public final ImageView ivThirdX;

  /**
   * Typed as a LinearLayout: the view with id tvThirdAuth must be a LinearLayout or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout tvThirdAuth;

  @NonNull
  public final TextView tvThirdLoginTitle;

  private FragmentOverseasThirdAuthBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivThirdFacebook, @NonNull ImageView ivThirdWeChat,
      @NonNull ImageView ivThirdX, @NonNull LinearLayout tvThirdAuth,
      @NonNull TextView tvThirdLoginTitle) {
    this.rootView = rootView;
    this.ivThirdFacebook = ivThirdFacebook;
    this.ivThirdWeChat = ivThirdWeChat;
    this.ivThirdX = ivThirdX;
    this.tvThirdAuth = tvThirdAuth;
    this.tvThirdLoginTitle = tvThirdLoginTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOverseasThirdAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent still supplies layout params here even though attaching happens
    // separately. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_overseas_third_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverseasThirdAuthBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The order of lookups decides the message: with ivThirdX and tvThirdLoginTitle both
      // missing, it names ivThirdX.
      id = R.id.ivThirdFacebook;
      ImageView ivThirdFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdFacebook == null) {
        break missingId;
      }

      id = R.id.ivThirdWeChat;
      ImageView ivThirdWeChat = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdWeChat == null) {
        break missingId;
      }

      id = R.id.ivThirdX;
      ImageView ivThirdX = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdX == null) {
        break missingId;
      }

      id = R.id.tvThirdAuth;
      LinearLayout tvThirdAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdAuth == null) {
        break missingId;
      }

      id = R.id.tvThirdLoginTitle;
      TextView tvThirdLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdLoginTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, after all five
      // children were found.
      return new FragmentOverseasThirdAuthBinding((RelativeLayout) rootView, ivThirdFacebook,
          ivThirdWeChat, ivThirdX, tvThirdAuth, tvThirdLoginTitle);
    }
    // id still holds the id that failed, expanded to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
