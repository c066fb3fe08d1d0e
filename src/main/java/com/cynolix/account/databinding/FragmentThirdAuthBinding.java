/*
 * Binds the views of the fragment_third_auth layout to typed final fields. inflate builds the tree
 * from that layout and passes its root to bind, which finds each of the eight children by id, in
 * field order, and hands them to the private constructor. bind works equally on a root inflated
 * elsewhere. When any child is missing, no binding is created and an exception names the absent
 * id.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.cynolix.account.R;

public final class FragmentThirdAuthBinding implements ViewBinding {
  /**
   * The layout's outer RelativeLayout, handed out unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivThirdQQ;

  @NonNull
  public final ImageView ivThirdWeChat;

  @NonNull
  public final ImageView ivThirdWeibo;

  @NonNull
  public final ShapeableImageView shapeableImageViewQQ;

  @NonNull
  public final ShapeableImageView shapeableImageViewSina;

  @NonNull
  public final ShapeableImageView shapeableImageViewWeChat;

  /**
   * Typed as LinearLayout: if the view under this id is another class, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout tvThirdAuth;

  @NonNull
  public final TextView tvThirdLoginTitle;

  /**
   * Reached only from bind, after every lookup has returned non-null.
   */
  private FragmentThirdAuthBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivThirdQQ,
      @NonNull ImageView ivThirdWeChat, @NonNull ImageView ivThirdWeibo,
      @NonNull ShapeableImageView shapeableImageViewQQ,
      @NonNull ShapeableImageView shapeableImageViewSina,
      @NonNull ShapeableImageView shapeableImageViewWeChat, @NonNull LinearLayout tvThirdAuth,
      @NonNull TextView tvThirdLoginTitle) {
    this.rootView = rootView;
    this.ivThirdQQ = ivThirdQQ;
    this.ivThirdWeChat = ivThirdWeChat;
    this.ivThirdWeibo = ivThirdWeibo;
    this.shapeableImageViewQQ = shapeableImageViewQQ;
    this.shapeableImageViewSina = shapeableImageViewSina;
    this.shapeableImageViewWeChat = shapeableImageViewWeChat;
    this.tvThirdAuth = tvThirdAuth;
    this.tvThirdLoginTitle = tvThirdLoginTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater is told not to attach so that it returns the new root rather than parent; the
   * root is then added by hand when requested, which needs a non-null parent.
   */
  @NonNull
  public static FragmentThirdAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_third_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children one after another and reports only the first missing id; a root that is
   * not a RelativeLayout fails the cast at the return.
   */
  @NonNull
  public static FragmentThirdAuthBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break from this labeled block jumps past the return straight to the error path, with id
    // still set to the failed lookup.
    missingId: {
      id = R.id.ivThirdQQ;
      ImageView ivThirdQQ = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdQQ == null) {
        break missingId;
      }

      id = R.id.ivThirdWeChat;
      ImageView ivThirdWeChat = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdWeChat == null) {
        break missingId;
      }

      id = R.id.ivThirdWeibo;
      ImageView ivThirdWeibo = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdWeibo == null) {
        break missingId;
      }

      id = R.id.shapeableImageViewQQ;
      ShapeableImageView shapeableImageViewQQ = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageViewQQ == null) {
        break missingId;
      }

      id = R.id.shapeableImageViewSina;
      ShapeableImageView shapeableImageViewSina = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageViewSina == null) {
        break missingId;
      }

      id = R.id.shapeableImageViewWeChat;
      ShapeableImageView shapeableImageViewWeChat = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageViewWeChat == null) {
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

      return new FragmentThirdAuthBinding((RelativeLayout) rootView, ivThirdQQ, ivThirdWeChat,
          ivThirdWeibo, shapeableImageViewQQ, shapeableImageViewSina, shapeableImageViewWeChat,
          tvThirdAuth, tvThirdLoginTitle);
    }
    // Converts the numeric id into its full resource name so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
