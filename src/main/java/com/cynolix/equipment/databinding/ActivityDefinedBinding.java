/*
 * Gives typed access to the nine required views of the activity_defined layout, one of them a
 * ViewfinderView from com.heiko.scan. inflate builds the tree and passes its root to bind. bind
 * resolves each id in field order and returns a holder whose final fields never change, or throws
 * with the resource name of the first id it did not find.
 */
package com.cynolix.equipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heiko.scan.ViewfinderView;
import com.cynolix.equipment.R;

public final class ActivityDefinedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by R.id.back_img; the field name is the camel-case form of that id, as with flushBtn
   * and imgBtn.
   */
  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView flushBtn;

  @NonNull
  public final ImageView imgBtn;

  @NonNull
  public final ImageView ivScanIcon;

  @NonNull
  public final FrameLayout rim;

  @NonNull
  public final RelativeLayout rlScanBottom;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvScanTips;

  /**
   * The view found under this id must be this com.heiko.scan type, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ViewfinderView viewfinderView;

  private ActivityDefinedBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImg,
      @NonNull ImageView flushBtn, @NonNull ImageView imgBtn, @NonNull ImageView ivScanIcon,
      @NonNull FrameLayout rim, @NonNull RelativeLayout rlScanBottom,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvScanTips,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.flushBtn = flushBtn;
    this.imgBtn = imgBtn;
    this.ivScanIcon = ivScanIcon;
    this.rim = rim;
    this.rlScanBottom = rlScanBottom;
    this.rlTop = rlTop;
    this.tvScanTips = tvScanTips;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefinedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so bind receives the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_defined, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDefinedBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Normal exit is only through the return at the end, so the code after this block runs only
    // when a lookup returned null.
    missingId: {
      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.flush_btn;
      ImageView flushBtn = ViewBindings.findChildViewById(rootView, id);
      if (flushBtn == null) {
        break missingId;
      }

      id = R.id.img_btn;
      ImageView imgBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgBtn == null) {
        break missingId;
      }

      id = R.id.ivScanIcon;
      ImageView ivScanIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivScanIcon == null) {
        break missingId;
      }

      id = R.id.rim;
      FrameLayout rim = ViewBindings.findChildViewById(rootView, id);
      if (rim == null) {
        break missingId;
      }

      id = R.id.rlScanBottom;
      RelativeLayout rlScanBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlScanBottom == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvScanTips;
      TextView tvScanTips = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTips == null) {
        break missingId;
      }

      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // Reached after all nine lookups; the cast fails with ClassCastException if the root is not
      // a RelativeLayout.
      return new ActivityDefinedBinding((RelativeLayout) rootView, backImg, flushBtn, imgBtn,
          ivScanIcon, rim, rlScanBottom, rlTop, tvScanTips, viewfinderView);
    }
    // For example, if rim is absent, id was last set to R.id.rim after the four image lookups
    // succeeded, so the message names rim.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
