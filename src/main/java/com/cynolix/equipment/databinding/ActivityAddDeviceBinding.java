/*
 * Binds the add-device screen layout to typed view references so callers reach its widgets without
 * repeated lookups. inflate builds the view tree from a LayoutInflater and hands the root to bind,
 * and bind can also be called on a root that is already inflated. bind looks up ten required
 * children by id, in field order. It either returns one holder of all of them or throws on the
 * first one that is absent. Every field is final and set once by the private constructor, so a
 * holder never changes after bind returns.
 */
package com.cynolix.equipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cynolix.equipment.R;

public final class ActivityAddDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView LottieAnimationView;

  @NonNull
  public final ImageFilterView bgRecyclerViewDeviceType;

  @NonNull
  public final Button btEnableBluetooth;

  @NonNull
  public final ImageView ivAddDeviceBle;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView recyclerViewAddDevice;

  @NonNull
  public final RecyclerView recyclerViewDeviceType;

  @NonNull
  public final RelativeLayout rlAddDeviceEnableBle;

  @NonNull
  public final ImageView tvShare;

  @NonNull
  public final Button tvTitle;

  /**
   * Private, so instances come only from bind, which passes a non-null view found in the layout
   * for every argument.
   */
  private ActivityAddDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView LottieAnimationView,
      @NonNull ImageFilterView bgRecyclerViewDeviceType, @NonNull Button btEnableBluetooth,
      @NonNull ImageView ivAddDeviceBle, @NonNull ImageView ivCancel,
      @NonNull RecyclerView recyclerViewAddDevice, @NonNull RecyclerView recyclerViewDeviceType,
      @NonNull RelativeLayout rlAddDeviceEnableBle, @NonNull ImageView tvShare,
      @NonNull Button tvTitle) {
    this.rootView = rootView;
    this.LottieAnimationView = LottieAnimationView;
    this.bgRecyclerViewDeviceType = bgRecyclerViewDeviceType;
    this.btEnableBluetooth = btEnableBluetooth;
    this.ivAddDeviceBle = ivAddDeviceBle;
    this.ivCancel = ivCancel;
    this.recyclerViewAddDevice = recyclerViewAddDevice;
    this.recyclerViewDeviceType = recyclerViewDeviceType;
    this.rlAddDeviceEnableBle = rlAddDeviceEnableBle;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone form with no parent and no attach, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent is used only to
    // build layout params, and attaching is done below, so bind receives the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_add_device, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block exits normally only through the return at its end, so code after it runs only when
    // a lookup failed and id still holds that lookup's id.
    missingId: {
      id = R.id.LottieAnimationView;
      // findChildViewById searches the root's children, not the root itself, and returns null when
      // no descendant has this id. A match of another type fails with ClassCastException at this
      // assignment instead.
      LottieAnimationView LottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (LottieAnimationView == null) {
        break missingId;
      }

      id = R.id.bgRecyclerViewDeviceType;
      ImageFilterView bgRecyclerViewDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (bgRecyclerViewDeviceType == null) {
        break missingId;
      }

      id = R.id.btEnableBluetooth;
      Button btEnableBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (btEnableBluetooth == null) {
        break missingId;
      }

      id = R.id.ivAddDeviceBle;
      ImageView ivAddDeviceBle = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDeviceBle == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.recyclerViewAddDevice;
      RecyclerView recyclerViewAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAddDevice == null) {
        break missingId;
      }

      id = R.id.recyclerViewDeviceType;
      RecyclerView recyclerViewDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDeviceType == null) {
        break missingId;
      }

      id = R.id.rlAddDeviceEnableBle;
      RelativeLayout rlAddDeviceEnableBle = ViewBindings.findChildViewById(rootView, id);
      if (rlAddDeviceEnableBle == null) {
        break missingId;
      }

      id = R.id.tvShare;
      ImageView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      Button tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new ActivityAddDeviceBinding((RelativeLayout) rootView, LottieAnimationView,
          bgRecyclerViewDeviceType, btEnableBluetooth, ivAddDeviceBle, ivCancel,
          recyclerViewAddDevice, recyclerViewDeviceType, rlAddDeviceEnableBle, tvShare, tvTitle);
    }
    // Turns the numeric id into its full resource name. For example, when ivCancel is the first
    // one absent, the message ends with <package>:id/ivCancel rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
