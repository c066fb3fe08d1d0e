/*
 * Binds the push notification settings layout: inflate builds the view tree from
 * R.layout.fragment_pushsetting and hands its root to bind. bind looks up each required child by
 * id and passes the results to the private constructor, so every public field is set once and is
 * non-null for the life of the object. The root must be a RelativeLayout, and pushSetting refers
 * to that same root rather than to a child. The fields are three SwitchCompat toggles, four
 * RelativeLayouts counting that root alias, and six TextViews. If any child is absent, bind throws
 * a NullPointerException naming the first missing id instead of returning a partial binding.
 */
package com.cynolix.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.setting.R;

public final class FragmentPushsettingBinding implements ViewBinding {
  /**
   * Returned by getRoot with its RelativeLayout type; it is the same object as pushSetting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchCompat checkboxDeviceNotify;

  @NonNull
  public final SwitchCompat checkboxEmail;

  @NonNull
  public final SwitchCompat checkboxSysNotify;

  /**
   * Not looked up by id: bind fills it with the root view cast to RelativeLayout, so this field
   * and getRoot() return the same object.
   */
  @NonNull
  public final RelativeLayout pushSetting;

  @NonNull
  public final RelativeLayout rlDeviceNotify;

  @NonNull
  public final RelativeLayout rlPushEmail;

  @NonNull
  public final RelativeLayout rlPushNotify;

  @NonNull
  public final TextView tvDeviceMsg;

  @NonNull
  public final TextView tvDeviceMsgSub;

  @NonNull
  public final TextView tvPushEmail;

  @NonNull
  public final TextView tvPushEmailSub;

  @NonNull
  public final TextView tvPushMsg;

  @NonNull
  public final TextView tvPushMsgSub;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null.
   */
  private FragmentPushsettingBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat checkboxDeviceNotify, @NonNull SwitchCompat checkboxEmail,
      @NonNull SwitchCompat checkboxSysNotify, @NonNull RelativeLayout pushSetting,
      @NonNull RelativeLayout rlDeviceNotify, @NonNull RelativeLayout rlPushEmail,
      @NonNull RelativeLayout rlPushNotify, @NonNull TextView tvDeviceMsg,
      @NonNull TextView tvDeviceMsgSub, @NonNull TextView tvPushEmail,
      @NonNull TextView tvPushEmailSub, @NonNull TextView tvPushMsg,
      @NonNull TextView tvPushMsgSub) {
    this.rootView = rootView;
    this.checkboxDeviceNotify = checkboxDeviceNotify;
    this.checkboxEmail = checkboxEmail;
    this.checkboxSysNotify = checkboxSysNotify;
    this.pushSetting = pushSetting;
    this.rlDeviceNotify = rlDeviceNotify;
    this.rlPushEmail = rlPushEmail;
    this.rlPushNotify = rlPushNotify;
    this.tvDeviceMsg = tvDeviceMsg;
    this.tvDeviceMsgSub = tvDeviceMsgSub;
    this.tvPushEmail = tvPushEmail;
    this.tvPushEmailSub = tvPushEmailSub;
    this.tvPushMsg = tvPushMsg;
    this.tvPushMsgSub = tvPushMsgSub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false even when attaching, so parent only supplies layout
   * parameters; addView then does the attaching, and bind runs on the inflated root either way.
   * Passing attachToParent as true needs a non-null parent.
   */
  @NonNull
  public static FragmentPushsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pushsetting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPushsettingBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's id; the return
    // at the end is the only other exit. Lookups run in field order and stop at the first miss, so
    // if both checkboxEmail and tvPushMsg are absent, only checkboxEmail is reported.
    missingId: {
      id = R.id.checkboxDeviceNotify;
      // The generic result is cast to the declared type on assignment, so a view of another class
      // throws ClassCastException here rather than taking the missing-id path.
      SwitchCompat checkboxDeviceNotify = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDeviceNotify == null) {
        break missingId;
      }

      id = R.id.checkboxEmail;
      SwitchCompat checkboxEmail = ViewBindings.findChildViewById(rootView, id);
      if (checkboxEmail == null) {
        break missingId;
      }

      id = R.id.checkboxSysNotify;
      SwitchCompat checkboxSysNotify = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSysNotify == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the three switch
      // lookups have already passed.
      RelativeLayout pushSetting = (RelativeLayout) rootView;

      id = R.id.rlDeviceNotify;
      RelativeLayout rlDeviceNotify = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceNotify == null) {
        break missingId;
      }

      id = R.id.rlPushEmail;
      RelativeLayout rlPushEmail = ViewBindings.findChildViewById(rootView, id);
      if (rlPushEmail == null) {
        break missingId;
      }

      id = R.id.rlPushNotify;
      RelativeLayout rlPushNotify = ViewBindings.findChildViewById(rootView, id);
      if (rlPushNotify == null) {
        break missingId;
      }

      id = R.id.tvDeviceMsg;
      TextView tvDeviceMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceMsg == null) {
        break missingId;
      }

      id = R.id.tvDeviceMsgSub;
      TextView tvDeviceMsgSub = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceMsgSub == null) {
        break missingId;
      }

      id = R.id.tvPushEmail;
      TextView tvPushEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvPushEmail == null) {
        break missingId;
      }

      id = R.id.tvPushEmailSub;
      TextView tvPushEmailSub = ViewBindings.findChildViewById(rootView, id);
      if (tvPushEmailSub == null) {
        break missingId;
      }

      id = R.id.tvPushMsg;
      TextView tvPushMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvPushMsg == null) {
        break missingId;
      }

      id = R.id.tvPushMsgSub;
      TextView tvPushMsgSub = ViewBindings.findChildViewById(rootView, id);
      if (tvPushMsgSub == null) {
        break missingId;
      }

      return new FragmentPushsettingBinding((RelativeLayout) rootView, checkboxDeviceNotify,
          checkboxEmail, checkboxSysNotify, pushSetting, rlDeviceNotify, rlPushEmail, rlPushNotify,
          tvDeviceMsg, tvDeviceMsgSub, tvPushEmail, tvPushEmailSub, tvPushMsg, tvPushMsgSub);
    }
    // Runs only after a break. getResourceName turns the numeric id into package:type/entry text,
    // so a missing checkboxEmail is reported with a name ending in id/checkboxEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
