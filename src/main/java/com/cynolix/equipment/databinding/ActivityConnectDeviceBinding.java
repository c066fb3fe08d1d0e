/*
 * Binds the connect-device screen layout to typed references, including a nested binding for an
 * included failure layout. inflate creates the view tree and passes its root to bind. bind finds
 * eight required views by id, in field order, and returns a holder or throws naming the first id
 * it could not find. The nested binding is built during bind, so a holder always carries one.
 */
package com.cynolix.equipment.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.cynolix.equipment.R;

public final class ActivityConnectDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBleConnectFinish;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivConnectPrd;

  /**
   * Holds a binding object, not a raw view. bind wraps the view found under layoutBleFailed with
   * LayoutBleConnectFailedBinding.bind, so that layout's own children are reached through this
   * field.
   */
  @NonNull
  public final LayoutBleConnectFailedBinding layoutBleFailed;

  @NonNull
  public final LottieAnimationView lottieViewConDevice;

  @NonNull
  public final TextView tvConnectDeviceName;

  @NonNull
  public final TextView tvConnectDeviceTitle;

  @NonNull
  public final Button tvTitle;

  private ActivityConnectDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBleConnectFinish, @NonNull ImageView ivCancel,
      @NonNull ImageView ivConnectPrd, @NonNull LayoutBleConnectFailedBinding layoutBleFailed,
      @NonNull LottieAnimationView lottieViewConDevice, @NonNull TextView tvConnectDeviceName,
      @NonNull TextView tvConnectDeviceTitle, @NonNull Button tvTitle) {
    this.rootView = rootView;
    this.ivBleConnectFinish = ivBleConnectFinish;
    this.ivCancel = ivCancel;
    this.ivConnectPrd = ivConnectPrd;
    this.layoutBleFailed = layoutBleFailed;
    this.lottieViewConDevice = lottieViewConDevice;
    this.tvConnectDeviceName = tvConnectDeviceName;
    this.tvConnectDeviceTitle = tvConnectDeviceTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, so root stays the inflated
    // view and not the parent.
    View root = inflater.inflate(R.layout.activity_connect_device, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectDeviceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivBleConnectFinish;
      ImageView ivBleConnectFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivBleConnectFinish == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivConnectPrd;
      ImageView ivConnectPrd = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectPrd == null) {
        break missingId;
      }

      id = R.id.layoutBleFailed;
      // Looked up as a plain View; its concrete type is left to the nested binding created next.
      View layoutBleFailed = ViewBindings.findChildViewById(rootView, id);
      if (layoutBleFailed == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Anything it throws leaves this method
      // directly and skips the missing-id message below. Its result is dropped if a later lookup
      // fails.
      LayoutBleConnectFailedBinding binding_layoutBleFailed = LayoutBleConnectFailedBinding.bind(layoutBleFailed);

      id = R.id.lottieViewConDevice;
      LottieAnimationView lottieViewConDevice = ViewBindings.findChildViewById(rootView, id);
      if (lottieViewConDevice == null) {
        break missingId;
      }

      id = R.id.tvConnectDeviceName;
      TextView tvConnectDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectDeviceName == null) {
        break missingId;
      }

      id = R.id.tvConnectDeviceTitle;
      TextView tvConnectDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectDeviceTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      Button tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root cast throws ClassCastException if the layout root is
      // not a RelativeLayout.
      return new ActivityConnectDeviceBinding((RelativeLayout) rootView, ivBleConnectFinish,
          ivCancel, ivConnectPrd, binding_layoutBleFailed, lottieViewConDevice, tvConnectDeviceName,
          tvConnectDeviceTitle, tvTitle);
    }
    // id holds the first failing lookup. For example, if lottieViewConDevice is absent, the three
    // image views and the nested layout were found, and the message names lottieViewConDevice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
