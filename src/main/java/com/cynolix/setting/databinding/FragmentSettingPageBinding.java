/*
 * Binds the settings page layout: inflate builds R.layout.fragment_setting_page and hands its root
 * to bind. bind looks up each required child by id in a fixed order and passes the results to the
 * private constructor, so every public field is set once and is non-null. The root must be a
 * NestedScrollView, and nestedScrollViewSet is that same root rather than a child. The fields mix
 * TextViews, ImageViews, one Button, LinearLayouts, a RelativeLayout and a Banner. If any child is
 * absent, bind throws a NullPointerException naming the first missing id.
 */
package com.cynolix.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.setting.R;
import com.youth.banner.Banner;

public final class FragmentSettingPageBinding implements ViewBinding {
  /**
   * Returned by getRoot with its NestedScrollView type; it is the same object as
   * nestedScrollViewSet.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Despite its name, this is declared and looked up as a LinearLayout. If the layout used another
   * element type for this id, the cast in bind would throw ClassCastException.
   */
  @NonNull
  public final LinearLayout CardViewScore;

  /**
   * Banner comes from the com.youth.banner library; bind only finds it by id and sets nothing on
   * it.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView btHelp;

  @NonNull
  public final TextView btPersimmion;

  @NonNull
  public final TextView btScore;

  @NonNull
  public final TextView btToAbout;

  @NonNull
  public final TextView btToBuy;

  /**
   * An ImageView, unlike most of the other bt-prefixed fields, which are TextViews.
   */
  @NonNull
  public final ImageView btToPushInfo;

  @NonNull
  public final TextView btToSetting;

  /**
   * The only Button among the fields, so its lookup in bind is cast to Button.
   */
  @NonNull
  public final Button btToUserInfo;

  @NonNull
  public final TextView btWarranty;

  @NonNull
  public final ImageView ivSettingAvatar;

  @NonNull
  public final ImageView ivSettingMedalBg;

  @NonNull
  public final ImageView ivSettingMedalWear;

  @NonNull
  public final LinearLayout llSettingHelp;

  /**
   * Filled from the cast root, not from a lookup, so it is identical to getRoot().
   */
  @NonNull
  public final NestedScrollView nestedScrollViewSet;

  @NonNull
  public final RelativeLayout rlSettingAvatar;

  @NonNull
  public final TextView tvUserCreateTime;

  @NonNull
  public final TextView tvUserInfo;

  /**
   * Private; bind is the only caller, and it calls only after every view argument has passed its
   * null check.
   */
  private FragmentSettingPageBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout CardViewScore, @NonNull Banner banner, @NonNull TextView btHelp,
      @NonNull TextView btPersimmion, @NonNull TextView btScore, @NonNull TextView btToAbout,
      @NonNull TextView btToBuy, @NonNull ImageView btToPushInfo, @NonNull TextView btToSetting,
      @NonNull Button btToUserInfo, @NonNull TextView btWarranty,
      @NonNull ImageView ivSettingAvatar, @NonNull ImageView ivSettingMedalBg,
      @NonNull ImageView ivSettingMedalWear, @NonNull LinearLayout llSettingHelp,
      @NonNull NestedScrollView nestedScrollViewSet, @NonNull RelativeLayout rlSettingAvatar,
      @NonNull TextView tvUserCreateTime, @NonNull TextView tvUserInfo) {
    this.rootView = rootView;
    this.CardViewScore = CardViewScore;
    this.banner = banner;
    this.btHelp = btHelp;
    this.btPersimmion = btPersimmion;
    this.btScore = btScore;
    this.btToAbout = btToAbout;
    this.btToBuy = btToBuy;
    this.btToPushInfo = btToPushInfo;
    this.btToSetting = btToSetting;
    this.btToUserInfo = btToUserInfo;
    this.btWarranty = btWarranty;
    this.ivSettingAvatar = ivSettingAvatar;
    this.ivSettingMedalBg = ivSettingMedalBg;
    this.ivSettingMedalWear = ivSettingMedalWear;
    this.llSettingHelp = llSettingHelp;
    this.nestedScrollViewSet = nestedScrollViewSet;
    this.rlSettingAvatar = rlSettingAvatar;
    this.tvUserCreateTime = tvUserCreateTime;
    this.tvUserInfo = tvUserInfo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false even when attaching, so parent only supplies layout
   * parameters; addView then attaches the root when asked, and bind runs on it in both cases.
   * Passing attachToParent as true needs a non-null parent.
   */
  @NonNull
  public static FragmentSettingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_setting_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingPageBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the error.
    int id;
    // Eighteen lookups run in declaration order, and the first null breaks out with id set to that
    // view's id, so later views are not checked. For example, if banner and tvUserInfo are both
    // absent, the error names banner; once banner is present, the next bind reports tvUserInfo.
    missingId: {
      id = R.id.CardViewScore;
      LinearLayout CardViewScore = ViewBindings.findChildViewById(rootView, id);
      if (CardViewScore == null) {
        break missingId;
      }

      id = R.id.banner;
      // As with every lookup here, the generic result is cast on assignment, so a view of a
      // different class throws ClassCastException rather than reaching the missing-id error.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btHelp;
      TextView btHelp = ViewBindings.findChildViewById(rootView, id);
      if (btHelp == null) {
        break missingId;
      }

      id = R.id.btPersimmion;
      TextView btPersimmion = ViewBindings.findChildViewById(rootView, id);
      if (btPersimmion == null) {
        break missingId;
      }

      id = R.id.btScore;
      TextView btScore = ViewBindings.findChildViewById(rootView, id);
      if (btScore == null) {
        break missingId;
      }

      id = R.id.btToAbout;
      TextView btToAbout = ViewBindings.findChildViewById(rootView, id);
      if (btToAbout == null) {
        break missingId;
      }

      id = R.id.btToBuy;
      TextView btToBuy = ViewBindings.findChildViewById(rootView, id);
      if (btToBuy == null) {
        break missingId;
      }

      id = R.id.btToPushInfo;
      ImageView btToPushInfo = ViewBindings.findChildViewById(rootView, id);
      if (btToPushInfo == null) {
        break missingId;
      }

      id = R.id.btToSetting;
      TextView btToSetting = ViewBindings.findChildViewById(rootView, id);
      if (btToSetting == null) {
        break missingId;
      }

      id = R.id.btToUserInfo;
      Button btToUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (btToUserInfo == null) {
        break missingId;
      }

      id = R.id.btWarranty;
      TextView btWarranty = ViewBindings.findChildViewById(rootView, id);
      if (btWarranty == null) {
        break missingId;
      }

      id = R.id.ivSettingAvatar;
      ImageView ivSettingAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingAvatar == null) {
        break missingId;
      }

      id = R.id.ivSettingMedalBg;
      ImageView ivSettingMedalBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingMedalBg == null) {
        break missingId;
      }

      id = R.id.ivSettingMedalWear;
      ImageView ivSettingMedalWear = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingMedalWear == null) {
        break missingId;
      }

      id = R.id.llSettingHelp;
      LinearLayout llSettingHelp = ViewBindings.findChildViewById(rootView, id);
      if (llSettingHelp == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView throws ClassCastException here, after the first
      // fifteen lookups have passed and before rlSettingAvatar is checked.
      NestedScrollView nestedScrollViewSet = (NestedScrollView) rootView;

      id = R.id.rlSettingAvatar;
      RelativeLayout rlSettingAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingAvatar == null) {
        break missingId;
      }

      id = R.id.tvUserCreateTime;
      TextView tvUserCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCreateTime == null) {
        break missingId;
      }

      id = R.id.tvUserInfo;
      TextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null; the root is cast again and
      // passed alongside its alias nestedScrollViewSet.
      return new FragmentSettingPageBinding((NestedScrollView) rootView, CardViewScore, banner,
          btHelp, btPersimmion, btScore, btToAbout, btToBuy, btToPushInfo, btToSetting, btToUserInfo,
          btWarranty, ivSettingAvatar, ivSettingMedalBg, ivSettingMedalWear, llSettingHelp,
          nestedScrollViewSet, rlSettingAvatar, tvUserCreateTime, tvUserInfo);
    }
    // Runs only after a break. getResourceName turns the numeric id into package:type/entry text,
    // so a missing btScore yields a name ending in id/btScore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
