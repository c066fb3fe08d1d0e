/*
 * Wraps an inflated activity_c300_imanager layout in one object whose final fields give direct,
 * typed access to each view and nested section, so callers avoid repeated id lookups. Both inflate
 * overloads funnel into bind, which resolves every required id under the root in a fixed sequence
 * and stops at the first one it cannot find. When all are found the private constructor stores
 * them. Otherwise bind throws a NullPointerException naming the missing resource. Five fields hold
 * bindings of included layouts rather than views. Callers normally inflate once, pass getRoot() to
 * the screen, and then use the fields.
 */
package com.cynolix.devicex5proi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.devicex5proi.R;
import com.cynolix.equipment.databinding.C300DmSwitchLayoutBinding;
import com.cynolix.equipment.databinding.C300DmTextSubLayoutBinding;

public final class ActivityC300ImanagerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(); it is the same object as rlDm, because bind casts
   * the root once and passes it in both positions.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field shares its name with its type, so inside bind the local of the same name is read as
   * a variable in expression position and as the type only in the declaration.
   */
  @NonNull
  public final NestedScrollView NestedScrollView;

  @NonNull
  public final ImageView ivBatteryCharge;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivConnectStates;

  @NonNull
  public final ImageView ivDmBattery;

  @NonNull
  public final ImageView ivMode1;

  @NonNull
  public final ImageView ivMode2;

  @NonNull
  public final ImageView ivMode3;

  @NonNull
  public final ImageView ivMode4;

  @NonNull
  public final ImageView ivPrd;

  @NonNull
  public final ImageView ivStageBtn;

  @NonNull
  public final ImageView ivStageLeft;

  @NonNull
  public final ImageView ivStageMiddle;

  @NonNull
  public final ImageView ivStageRight;

  @NonNull
  public final ImageView ivToMore;

  /**
   * Holds a binding for an included section rather than a View; that section's own children are
   * reached through this object.
   */
  @NonNull
  public final C300DmTextLayoutBinding layoutFeedBack;

  @NonNull
  public final C300DmTextLayoutBinding layoutLight;

  /**
   * Unlike the three sections typed C300DmTextLayoutBinding, this section uses the sub-layout
   * binding type, so its children differ from theirs.
   */
  @NonNull
  public final C300DmTextSubLayoutBinding layoutMassage;

  @NonNull
  public final C300DmTextLayoutBinding layoutReminder;

  /**
   * The one included section bound with the switch layout type.
   */
  @NonNull
  public final C300DmSwitchLayoutBinding layoutSupport;

  @NonNull
  public final LinearLayout llDmAc;

  @NonNull
  public final LinearLayout llDmMassage;

  @NonNull
  public final LinearLayout llDmSit;

  @NonNull
  public final LinearLayout llMode1;

  @NonNull
  public final LinearLayout llMode2;

  @NonNull
  public final LinearLayout llMode3;

  @NonNull
  public final LinearLayout llMode4;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final ProgressBar progressBar4;

  /**
   * Not looked up by id: bind casts the root view itself, so this and getRoot() return the same
   * instance.
   */
  @NonNull
  public final RelativeLayout rlDm;

  @NonNull
  public final ConstraintLayout rlDmChild;

  @NonNull
  public final RelativeLayout rlManTitle;

  @NonNull
  public final TextView tvDisconnect;

  @NonNull
  public final TextView tvDmAcValue0;

  @NonNull
  public final TextView tvDmAcValue1;

  @NonNull
  public final TextView tvDmAcValue3;

  /**
   * Typed as Button, so the layout must declare a Button-compatible view under this id, or the
   * assignment in bind fails at runtime.
   */
  @NonNull
  public final Button tvHistoryTitle;

  @NonNull
  public final TextView tvMassageTime;

  @NonNull
  public final TextView tvModeName1;

  @NonNull
  public final TextView tvModeName2;

  @NonNull
  public final TextView tvModeName3;

  @NonNull
  public final TextView tvModeName4;

  @NonNull
  public final TextView tvModeTitle;

  @NonNull
  public final TextView tvOffSitTitle;

  @NonNull
  public final TextView tvSitTitle;

  @NonNull
  public final View viewMask;

  @NonNull
  public final View viewScoll;

  /**
   * Only copies references; every lookup, cast and validation has already happened in bind before
   * this runs.
   */
  private ActivityC300ImanagerBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView NestedScrollView, @NonNull ImageView ivBatteryCharge,
      @NonNull ImageView ivCancel, @NonNull ImageView ivConnectStates,
      @NonNull ImageView ivDmBattery, @NonNull ImageView ivMode1, @NonNull ImageView ivMode2,
      @NonNull ImageView ivMode3, @NonNull ImageView ivMode4, @NonNull ImageView ivPrd,
      @NonNull ImageView ivStageBtn, @NonNull ImageView ivStageLeft,
      @NonNull ImageView ivStageMiddle, @NonNull ImageView ivStageRight,
      @NonNull ImageView ivToMore, @NonNull C300DmTextLayoutBinding layoutFeedBack,
      @NonNull C300DmTextLayoutBinding layoutLight,
      @NonNull C300DmTextSubLayoutBinding layoutMassage,
      @NonNull C300DmTextLayoutBinding layoutReminder,
      @NonNull C300DmSwitchLayoutBinding layoutSupport, @NonNull LinearLayout llDmAc,
      @NonNull LinearLayout llDmMassage, @NonNull LinearLayout llDmSit,
      @NonNull LinearLayout llMode1, @NonNull LinearLayout llMode2,
      @NonNull LinearLayout llMode3, @NonNull LinearLayout llMode4,
      @NonNull ProgressBar progressBar1, @NonNull ProgressBar progressBar2,
      @NonNull ProgressBar progressBar3, @NonNull ProgressBar progressBar4,
      @NonNull RelativeLayout rlDm, @NonNull ConstraintLayout rlDmChild,
      @NonNull RelativeLayout rlManTitle, @NonNull TextView tvDisconnect,
      @NonNull TextView tvDmAcValue0, @NonNull TextView tvDmAcValue1,
      @NonNull TextView tvDmAcValue3, @NonNull Button tvHistoryTitle,
      @NonNull TextView tvMassageTime, @NonNull TextView tvModeName1,
      @NonNull TextView tvModeName2, @NonNull TextView tvModeName3,
      @NonNull TextView tvModeName4, @NonNull TextView tvModeTitle,
      @NonNull TextView tvOffSitTitle, @NonNull TextView tvSitTitle, @NonNull View viewMask,
      @NonNull View viewScoll) {
    this.rootView = rootView;
    this.NestedScrollView = NestedScrollView;
    this.ivBatteryCharge = ivBatteryCharge;
    this.ivCancel = ivCancel;
    this.ivConnectStates = ivConnectStates;
    this.ivDmBattery = ivDmBattery;
    this.ivMode1 = ivMode1;
    this.ivMode2 = ivMode2;
    this.ivMode3 = ivMode3;
    this.ivMode4 = ivMode4;
    this.ivPrd = ivPrd;
    this.ivStageBtn = ivStageBtn;
    this.ivStageLeft = ivStageLeft;
    this.ivStageMiddle = ivStageMiddle;
    this.ivStageRight = ivStageRight;
    this.ivToMore = ivToMore;
    this.layoutFeedBack = layoutFeedBack;
    this.layoutLight = layoutLight;
    this.layoutMassage = layoutMassage;
    this.layoutReminder = layoutReminder;
    this.layoutSupport = layoutSupport;
    this.llDmAc = llDmAc;
    this.llDmMassage = llDmMassage;
    this.llDmSit = llDmSit;
    this.llMode1 = llMode1;
    this.llMode2 = llMode2;
    this.llMode3 = llMode3;
    this.llMode4 = llMode4;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.progressBar4 = progressBar4;
    this.rlDm = rlDm;
    this.rlDmChild = rlDmChild;
    this.rlManTitle = rlManTitle;
    this.tvDisconnect = tvDisconnect;
    this.tvDmAcValue0 = tvDmAcValue0;
    this.tvDmAcValue1 = tvDmAcValue1;
    this.tvDmAcValue3 = tvDmAcValue3;
    this.tvHistoryTitle = tvHistoryTitle;
    this.tvMassageTime = tvMassageTime;
    this.tvModeName1 = tvModeName1;
    this.tvModeName2 = tvModeName2;
    this.tvModeName3 = tvModeName3;
    this.tvModeName4 = tvModeName4;
    this.tvModeTitle = tvModeTitle;
    this.tvOffSitTitle = tvOffSitTitle;
    this.tvSitTitle = tvSitTitle;
    this.viewMask = viewMask;
    this.viewScoll = viewScoll;
  }

  /**
   * Returns the RelativeLayout that bind received, which is the view a caller places on screen or
   * passes to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment. The root then gets no layout params
   * from a container until someone adds it to one.
   */
  @NonNull
  public static ActivityC300ImanagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since it is dereferenced to add the root.
   * When parent is given without attaching, it still lets the inflater build layout params for the
   * root.
   */
  @NonNull
  public static ActivityC300ImanagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attaching is requested. With true,
    // LayoutInflater would return the parent instead of the inflated root, and bind would search
    // the wrong view.
    View root = inflater.inflate(R.layout.activity_c300_imanager, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's own top view,
    // whichever mode the caller chose.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view missing from the inflated layout surfaces here as the NullPointerException thrown
    // by bind.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, not only one just inflated, so it can also wrap
   * an existing root. The root must be a RelativeLayout, or the casts below throw
   * ClassCastException.
   */
  @NonNull
  public static ActivityC300ImanagerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the exception message reports.
    int id;
    // Each failed lookup breaks out of this block to the throw below. Only a full pass reaches the
    // return inside it, so at most one missing view is ever reported.
    missingId: {
      id = R.id.NestedScrollView;
      // ViewBindings.findChildViewById searches beneath rootView and returns null when no view
      // there has the id. The null check that follows turns that into the missing-view path.
      NestedScrollView NestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (NestedScrollView == null) {
        break missingId;
      }

      // The lookups run in a fixed order. If several ids are absent, the one reported is the first
      // in this sequence; for example, if both ivCancel and ivMode2 are missing, the message names
      // ivCancel.
      id = R.id.ivBatteryCharge;
      ImageView ivBatteryCharge = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryCharge == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivConnectStates;
      ImageView ivConnectStates = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectStates == null) {
        break missingId;
      }

      id = R.id.ivDmBattery;
      ImageView ivDmBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivDmBattery == null) {
        break missingId;
      }

      id = R.id.ivMode1;
      ImageView ivMode1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMode1 == null) {
        break missingId;
      }

      id = R.id.ivMode2;
      ImageView ivMode2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMode2 == null) {
        break missingId;
      }

      id = R.id.ivMode3;
      ImageView ivMode3 = ViewBindings.findChildViewById(rootView, id);
      if (ivMode3 == null) {
        break missingId;
      }

      id = R.id.ivMode4;
      ImageView ivMode4 = ViewBindings.findChildViewById(rootView, id);
      if (ivMode4 == null) {
        break missingId;
      }

      id = R.id.ivPrd;
      ImageView ivPrd = ViewBindings.findChildViewById(rootView, id);
      if (ivPrd == null) {
        break missingId;
      }

      id = R.id.ivStageBtn;
      ImageView ivStageBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivStageBtn == null) {
        break missingId;
      }

      id = R.id.ivStageLeft;
      ImageView ivStageLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivStageLeft == null) {
        break missingId;
      }

      id = R.id.ivStageMiddle;
      ImageView ivStageMiddle = ViewBindings.findChildViewById(rootView, id);
      if (ivStageMiddle == null) {
        break missingId;
      }

      id = R.id.ivStageRight;
      ImageView ivStageRight = ViewBindings.findChildViewById(rootView, id);
      if (ivStageRight == null) {
        break missingId;
      }

      id = R.id.ivToMore;
      ImageView ivToMore = ViewBindings.findChildViewById(rootView, id);
      if (ivToMore == null) {
        break missingId;
      }

      // The include's root is found as a plain View and then handed to the nested binding, which
      // resolves that section's own children.
      id = R.id.layoutFeedBack;
      View layoutFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedBack == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. A view missing inside this section
      // therefore fails there, with its own error, before any later id here is checked.
      C300DmTextLayoutBinding binding_layoutFeedBack = C300DmTextLayoutBinding.bind(layoutFeedBack);

      id = R.id.layoutLight;
      View layoutLight = ViewBindings.findChildViewById(rootView, id);
      if (layoutLight == null) {
        break missingId;
      }
      C300DmTextLayoutBinding binding_layoutLight = C300DmTextLayoutBinding.bind(layoutLight);

      id = R.id.layoutMassage;
      View layoutMassage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMassage == null) {
        break missingId;
      }
      // This section is bound with the sub-layout type, so its view must match that binding's
      // expectations, not those of C300DmTextLayoutBinding.
      C300DmTextSubLayoutBinding binding_layoutMassage = C300DmTextSubLayoutBinding.bind(layoutMassage);

      id = R.id.layoutReminder;
      View layoutReminder = ViewBindings.findChildViewById(rootView, id);
      if (layoutReminder == null) {
        break missingId;
      }
      C300DmTextLayoutBinding binding_layoutReminder = C300DmTextLayoutBinding.bind(layoutReminder);

      id = R.id.layoutSupport;
      View layoutSupport = ViewBindings.findChildViewById(rootView, id);
      if (layoutSupport == null) {
        break missingId;
      }
      // The last of the five included sections. After it, lookups return to plain views in this
      // layout.
      C300DmSwitchLayoutBinding binding_layoutSupport = C300DmSwitchLayoutBinding.bind(layoutSupport);

      id = R.id.llDmAc;
      LinearLayout llDmAc = ViewBindings.findChildViewById(rootView, id);
      if (llDmAc == null) {
        break missingId;
      }

      id = R.id.llDmMassage;
      LinearLayout llDmMassage = ViewBindings.findChildViewById(rootView, id);
      if (llDmMassage == null) {
        break missingId;
      }

      id = R.id.llDmSit;
      LinearLayout llDmSit = ViewBindings.findChildViewById(rootView, id);
      if (llDmSit == null) {
        break missingId;
      }

      id = R.id.llMode1;
      LinearLayout llMode1 = ViewBindings.findChildViewById(rootView, id);
      if (llMode1 == null) {
        break missingId;
      }

      id = R.id.llMode2;
      LinearLayout llMode2 = ViewBindings.findChildViewById(rootView, id);
      if (llMode2 == null) {
        break missingId;
      }

      id = R.id.llMode3;
      LinearLayout llMode3 = ViewBindings.findChildViewById(rootView, id);
      if (llMode3 == null) {
        break missingId;
      }

      id = R.id.llMode4;
      LinearLayout llMode4 = ViewBindings.findChildViewById(rootView, id);
      if (llMode4 == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.progressBar4;
      ProgressBar progressBar4 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar4 == null) {
        break missingId;
      }

      // Reuses the root instead of searching for it, because findChildViewById looks under
      // rootView and would not match the root itself. The cast throws ClassCastException rather
      // than the missing-view error if the root is another type.
      RelativeLayout rlDm = (RelativeLayout) rootView;

      // Typed as ConstraintLayout although its name resembles the RelativeLayout fields. The
      // layout must use a compatible class under this id.
      id = R.id.rlDmChild;
      ConstraintLayout rlDmChild = ViewBindings.findChildViewById(rootView, id);
      if (rlDmChild == null) {
        break missingId;
      }

      id = R.id.rlManTitle;
      RelativeLayout rlManTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlManTitle == null) {
        break missingId;
      }

      id = R.id.tvDisconnect;
      TextView tvDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnect == null) {
        break missingId;
      }

      id = R.id.tvDmAcValue0;
      TextView tvDmAcValue0 = ViewBindings.findChildViewById(rootView, id);
      if (tvDmAcValue0 == null) {
        break missingId;
      }

      id = R.id.tvDmAcValue1;
      TextView tvDmAcValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDmAcValue1 == null) {
        break missingId;
      }

      id = R.id.tvDmAcValue3;
      TextView tvDmAcValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDmAcValue3 == null) {
        break missingId;
      }

      // Assigned to a Button, so a plain TextView under this id would fail the assignment at
      // runtime even though the lookup finds it.
      id = R.id.tvHistoryTitle;
      Button tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tvMassageTime;
      TextView tvMassageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMassageTime == null) {
        break missingId;
      }

      id = R.id.tvModeName1;
      TextView tvModeName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvModeName1 == null) {
        break missingId;
      }

      id = R.id.tvModeName2;
      TextView tvModeName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvModeName2 == null) {
        break missingId;
      }

      id = R.id.tvModeName3;
      TextView tvModeName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvModeName3 == null) {
        break missingId;
      }

      id = R.id.tvModeName4;
      TextView tvModeName4 = ViewBindings.findChildViewById(rootView, id);
      if (tvModeName4 == null) {
        break missingId;
      }

      id = R.id.tvModeTitle;
      TextView tvModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvModeTitle == null) {
        break missingId;
      }

      id = R.id.tvOffSitTitle;
      TextView tvOffSitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOffSitTitle == null) {
        break missingId;
      }

      id = R.id.tvSitTitle;
      TextView tvSitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSitTitle == null) {
        break missingId;
      }

      // viewMask and viewScoll are held as plain View, so any view class under these ids is
      // accepted.
      id = R.id.viewMask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      id = R.id.viewScoll;
      View viewScoll = ViewBindings.findChildViewById(rootView, id);
      if (viewScoll == null) {
        break missingId;
      }

      // Reached only after every check above has passed. The root is passed twice, once as
      // rootView and once as rlDm, so both fields point to the same object.
      return new ActivityC300ImanagerBinding((RelativeLayout) rootView, NestedScrollView,
          ivBatteryCharge, ivCancel, ivConnectStates, ivDmBattery, ivMode1, ivMode2, ivMode3,
          ivMode4, ivPrd, ivStageBtn, ivStageLeft, ivStageMiddle, ivStageRight, ivToMore,
          binding_layoutFeedBack, binding_layoutLight, binding_layoutMassage, binding_layoutReminder,
          binding_layoutSupport, llDmAc, llDmMassage, llDmSit, llMode1, llMode2, llMode3, llMode4,
          progressBar1, progressBar2, progressBar3, progressBar4, rlDm, rlDmChild, rlManTitle,
          tvDisconnect, tvDmAcValue0, tvDmAcValue1, tvDmAcValue3, tvHistoryTitle, tvMassageTime,
          tvModeName1, tvModeName2, tvModeName3, tvModeName4, tvModeTitle, tvOffSitTitle,
          tvSitTitle, viewMask, viewScoll);
    }
    // getResourceName turns the failed id into a readable name of the form package:id/entry, for
    // example one ending in id/ivCancel. Because the id came from this layout's R class, the name
    // should resolve.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that no longer matches this class. Adding, renaming or removing an id in
    // the XML means the matching field, lookup and constructor argument must change together.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
