/*
 * Binds the device-information screen to typed references for seventeen views: three images, the
 * enclosing RelativeLayout, twelve text views and one Button. inflate creates the tree and calls
 * bind. bind resolves sixteen ids in field order and reuses the root itself for rlAboutDevice. It
 * returns one holder, or throws on the first id it cannot find. All fields are final and set only
 * by the private constructor.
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

import com.cynolix.equipment.R;

public final class ActivityDeviceInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAboutDevicePd;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivDeviceInfoPrd;

  /**
   * This is the same object as rootView, because bind assigns the root to it instead of searching
   * by id. getRoot and this field therefore return one view.
   */
  @NonNull
  public final RelativeLayout rlAboutDevice;

  @NonNull
  public final TextView tvDeviceBleName;

  @NonNull
  public final TextView tvDeviceIp;

  @NonNull
  public final TextView tvDeviceMac;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceNameTitle;

  @NonNull
  public final TextView tvDeviceNo;

  @NonNull
  public final TextView tvDeviceSn;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvDeviceVersion;

  @NonNull
  public final TextView tvIpTitle;

  @NonNull
  public final TextView tvMacTitle;

  /**
   * Typed as Button, so the view with id tvTitle must be a Button or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final Button tvTitle;

  @NonNull
  public final TextView tvVersionTitle;

  private ActivityDeviceInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAboutDevicePd, @NonNull ImageView ivCancel,
      @NonNull ImageView ivDeviceInfoPrd, @NonNull RelativeLayout rlAboutDevice,
      @NonNull TextView tvDeviceBleName, @NonNull TextView tvDeviceIp,
      @NonNull TextView tvDeviceMac, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceNameTitle, @NonNull TextView tvDeviceNo,
      @NonNull TextView tvDeviceSn, @NonNull TextView tvDeviceType,
      @NonNull TextView tvDeviceVersion, @NonNull TextView tvIpTitle,
      @NonNull TextView tvMacTitle, @NonNull Button tvTitle, @NonNull TextView tvVersionTitle) {
    this.rootView = rootView;
    this.ivAboutDevicePd = ivAboutDevicePd;
    this.ivCancel = ivCancel;
    this.ivDeviceInfoPrd = ivDeviceInfoPrd;
    this.rlAboutDevice = rlAboutDevice;
    this.tvDeviceBleName = tvDeviceBleName;
    this.tvDeviceIp = tvDeviceIp;
    this.tvDeviceMac = tvDeviceMac;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceNameTitle = tvDeviceNameTitle;
    this.tvDeviceNo = tvDeviceNo;
    this.tvDeviceSn = tvDeviceSn;
    this.tvDeviceType = tvDeviceType;
    this.tvDeviceVersion = tvDeviceVersion;
    this.tvIpTitle = tvIpTitle;
    this.tvMacTitle = tvMacTitle;
    this.tvTitle = tvTitle;
    this.tvVersionTitle = tvVersionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done below, so bind gets the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_device_info, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The code after this block runs only on a break, with id holding the lookup that returned
    // null.
    missingId: {
      id = R.id.ivAboutDevicePd;
      ImageView ivAboutDevicePd = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutDevicePd == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivDeviceInfoPrd;
      ImageView ivDeviceInfoPrd = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceInfoPrd == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, since findChildViewById searches only the
      // root's children and could not return the root. The cast also throws here, before the
      // remaining lookups, if the root is not a RelativeLayout.
      RelativeLayout rlAboutDevice = (RelativeLayout) rootView;

      id = R.id.tvDeviceBleName;
      // Returns null when no view beneath the root has this id. A view with the id but of another
      // type fails with ClassCastException at this assignment instead of reaching the missing-id
      // path.
      TextView tvDeviceBleName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceBleName == null) {
        break missingId;
      }

      id = R.id.tvDeviceIp;
      TextView tvDeviceIp = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceIp == null) {
        break missingId;
      }

      id = R.id.tvDeviceMac;
      TextView tvDeviceMac = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceMac == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvDeviceNameTitle;
      TextView tvDeviceNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNameTitle == null) {
        break missingId;
      }

      id = R.id.tvDeviceNo;
      TextView tvDeviceNo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNo == null) {
        break missingId;
      }

      id = R.id.tvDeviceSn;
      TextView tvDeviceSn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSn == null) {
        break missingId;
      }

      id = R.id.tvDeviceType;
      TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tvDeviceVersion;
      TextView tvDeviceVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceVersion == null) {
        break missingId;
      }

      id = R.id.tvIpTitle;
      TextView tvIpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIpTitle == null) {
        break missingId;
      }

      id = R.id.tvMacTitle;
      TextView tvMacTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMacTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      Button tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVersionTitle;
      TextView tvVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionTitle == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as rlAboutDevice.
      return new ActivityDeviceInfoBinding((RelativeLayout) rootView, ivAboutDevicePd, ivCancel,
          ivDeviceInfoPrd, rlAboutDevice, tvDeviceBleName, tvDeviceIp, tvDeviceMac, tvDeviceName,
          tvDeviceNameTitle, tvDeviceNo, tvDeviceSn, tvDeviceType, tvDeviceVersion, tvIpTitle,
          tvMacTitle, tvTitle, tvVersionTitle);
    }
    // For example, if the layout lacks tvDeviceIp, the three image lookups and tvDeviceBleName
    // succeed, id is set to R.id.tvDeviceIp, its lookup returns null, and the message ends with
    // that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
