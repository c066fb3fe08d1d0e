/*
 * Binds the Bluetooth connection-failure layout: bind looks up four child views by id, reuses the
 * root itself as rlWifiFailed, and passes all six references to the private constructor. The first
 * missing child stops the lookups and raises an exception naming its id, so a binding that bind
 * returns holds no null fields.
 */
package com.cynolix.equipment.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.equipment.R;
import com.cynolix.smart.view.CenterImageView;

public final class LayoutBleConnectFailedBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btBleFailedRetry;

  @NonNull
  public final ImageView ivBgWifiFailed;

  /**
   * Refers to the same object as rootView, not to a separate child view.
   */
  @NonNull
  public final RelativeLayout rlWifiFailed;

  @NonNull
  public final TextView tvWifiFailedReason;

  /**
   * Typed as CenterImageView, so the view under this id must be that class or a subclass, or the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CenterImageView tvWifiFailedTopTitle;

  private LayoutBleConnectFailedBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btBleFailedRetry, @NonNull ImageView ivBgWifiFailed,
      @NonNull RelativeLayout rlWifiFailed, @NonNull TextView tvWifiFailedReason,
      @NonNull CenterImageView tvWifiFailedTopTitle) {
    this.rootView = rootView;
    this.btBleFailedRetry = btBleFailedRetry;
    this.ivBgWifiFailed = ivBgWifiFailed;
    this.rlWifiFailed = rlWifiFailed;
    this.tvWifiFailedReason = tvWifiFailedReason;
    this.tvWifiFailedTopTitle = tvWifiFailedTopTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a RelativeLayout, since it is cast twice, once for rlWifiFailed midway
   * through the lookups and once at the return; the first cast throws even if later children are
   * missing.
   */
  @NonNull
  public static LayoutBleConnectFailedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btBleFailedRetry;
      Button btBleFailedRetry = ViewBindings.findChildViewById(rootView, id);
      if (btBleFailedRetry == null) {
        break missingId;
      }

      id = R.id.ivBgWifiFailed;
      ImageView ivBgWifiFailed = ViewBindings.findChildViewById(rootView, id);
      if (ivBgWifiFailed == null) {
        break missingId;
      }

      // The root view itself serves as rlWifiFailed
      RelativeLayout rlWifiFailed = (RelativeLayout) rootView;

      // Because rlWifiFailed takes the root without any lookup it can never cause a break, and id
      // still holds R.id.ivBgWifiFailed until this reassignment.
      id = R.id.tvWifiFailedReason;
      TextView tvWifiFailedReason = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiFailedReason == null) {
        break missingId;
      }

      id = R.id.tvWifiFailedTopTitle;
      CenterImageView tvWifiFailedTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiFailedTopTitle == null) {
        break missingId;
      }

      return new LayoutBleConnectFailedBinding((RelativeLayout) rootView, btBleFailedRetry,
          ivBgWifiFailed, rlWifiFailed, tvWifiFailedReason, tvWifiFailedTopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
