/*
 * Binds the forced-upgrade dialog layout. The static bind method takes an already inflated root
 * view, looks up eighteen child views by resource id, and hands them with the root to the private
 * constructor, which stores each in a public final field. Callers then read those fields directly
 * and use getRoot for the container. Lookup stops at the first child that cannot be found and
 * throws, so a binding that bind returns has every field set to a non-null view.
 */
package com.cynolix.equipment.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.equipment.R;

/**
 * 强制升级弹窗
 */
public final class DialogForceOtaBinding implements ViewBinding {

  /**
   * Private so callers reach the container only through getRoot; it is the same object that was
   * passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView NestedScrollViewUpdateContent;

  @NonNull
  public final Button btAppUpdateCancel;

  /**
   * Typed as TextView despite its bt prefix, so the view under this id must be a TextView or
   * subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btCancel;

  @NonNull
  public final Button btContinueOta;

  /**
   * Also a TextView rather than a Button, under the same typing rule as btCancel.
   */
  @NonNull
  public final TextView btDisFinish;

  @NonNull
  public final Button btOtaCancel;

  @NonNull
  public final ImageView ivOtaArrow;

  @NonNull
  public final LinearLayout llStopOtaTips;

  /**
   * Filled from the snake_case id progress_ota, while every other field here is looked up under an
   * id spelled like the field itself.
   */
  @NonNull
  public final ProgressBar progressOta;

  @NonNull
  public final TextView tvAppUpdateForceTitle;

  @NonNull
  public final TextView tvAppUpdateTitle;

  @NonNull
  public final TextView tvCancelOtaTip1;

  @NonNull
  public final TextView tvCancelOtaTip2;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvLastVersion;

  @NonNull
  public final TextView tvOtaProgress;

  @NonNull
  public final TextView tvUpdateContent;

  @NonNull
  public final Space viewSpace;

  /**
   * Only bind calls this, and the assignments do no checking of their own, relying on bind's null
   * checks having passed for every argument.
   */
  private DialogForceOtaBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView NestedScrollViewUpdateContent, @NonNull Button btAppUpdateCancel,
      @NonNull TextView btCancel, @NonNull Button btContinueOta, @NonNull TextView btDisFinish,
      @NonNull Button btOtaCancel, @NonNull ImageView ivOtaArrow,
      @NonNull LinearLayout llStopOtaTips, @NonNull ProgressBar progressOta,
      @NonNull TextView tvAppUpdateForceTitle, @NonNull TextView tvAppUpdateTitle,
      @NonNull TextView tvCancelOtaTip1, @NonNull TextView tvCancelOtaTip2,
      @NonNull TextView tvCurrentVersion, @NonNull TextView tvLastVersion,
      @NonNull TextView tvOtaProgress, @NonNull TextView tvUpdateContent,
      @NonNull Space viewSpace) {
    this.rootView = rootView;
    this.NestedScrollViewUpdateContent = NestedScrollViewUpdateContent;
    this.btAppUpdateCancel = btAppUpdateCancel;
    this.btCancel = btCancel;
    this.btContinueOta = btContinueOta;
    this.btDisFinish = btDisFinish;
    this.btOtaCancel = btOtaCancel;
    this.ivOtaArrow = ivOtaArrow;
    this.llStopOtaTips = llStopOtaTips;
    this.progressOta = progressOta;
    this.tvAppUpdateForceTitle = tvAppUpdateForceTitle;
    this.tvAppUpdateTitle = tvAppUpdateTitle;
    this.tvCancelOtaTip1 = tvCancelOtaTip1;
    this.tvCancelOtaTip2 = tvCancelOtaTip2;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvLastVersion = tvLastVersion;
    this.tvOtaProgress = tvOtaProgress;
    this.tvUpdateContent = tvUpdateContent;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the inflated root of this dialog's layout: it is cast to RelativeLayout only
   * at the end, so a root of another type throws ClassCastException after all eighteen lookups
   * succeed.
   */
  @NonNull
  public static DialogForceOtaBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup returned null.
    int id;
    // The labeled block gives every failed lookup one shared exit: each break skips the rest of
    // the block and lands on the error path below, instead of repeating the throw eighteen times.
    missingId: {
      // Each step assigns id before searching, so if for example btContinueOta is absent, the
      // break leaves id at R.id.btContinueOta and the message names that id; children are checked
      // in this fixed order and only the first missing one is reported.
      id = R.id.NestedScrollViewUpdateContent;
      NestedScrollView NestedScrollViewUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (NestedScrollViewUpdateContent == null) {
        break missingId;
      }

      id = R.id.btAppUpdateCancel;
      Button btAppUpdateCancel = ViewBindings.findChildViewById(rootView, id);
      if (btAppUpdateCancel == null) {
        break missingId;
      }

      id = R.id.btCancel;
      TextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btContinueOta;
      Button btContinueOta = ViewBindings.findChildViewById(rootView, id);
      if (btContinueOta == null) {
        break missingId;
      }

      id = R.id.btDisFinish;
      TextView btDisFinish = ViewBindings.findChildViewById(rootView, id);
      if (btDisFinish == null) {
        break missingId;
      }

      id = R.id.btOtaCancel;
      Button btOtaCancel = ViewBindings.findChildViewById(rootView, id);
      if (btOtaCancel == null) {
        break missingId;
      }

      id = R.id.ivOtaArrow;
      ImageView ivOtaArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivOtaArrow == null) {
        break missingId;
      }

      id = R.id.llStopOtaTips;
      LinearLayout llStopOtaTips = ViewBindings.findChildViewById(rootView, id);
      if (llStopOtaTips == null) {
        break missingId;
      }

      id = R.id.progress_ota;
      ProgressBar progressOta = ViewBindings.findChildViewById(rootView, id);
      if (progressOta == null) {
        break missingId;
      }

      id = R.id.tvAppUpdateForceTitle;
      TextView tvAppUpdateForceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppUpdateForceTitle == null) {
        break missingId;
      }

      id = R.id.tvAppUpdateTitle;
      TextView tvAppUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppUpdateTitle == null) {
        break missingId;
      }

      id = R.id.tvCancelOtaTip1;
      TextView tvCancelOtaTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOtaTip1 == null) {
        break missingId;
      }

      id = R.id.tvCancelOtaTip2;
      TextView tvCancelOtaTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOtaTip2 == null) {
        break missingId;
      }

      id = R.id.tvCurrentVersion;
      TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tvLastVersion;
      TextView tvLastVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvLastVersion == null) {
        break missingId;
      }

      id = R.id.tvOtaProgress;
      TextView tvOtaProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvOtaProgress == null) {
        break missingId;
      }

      id = R.id.tvUpdateContent;
      TextView tvUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      // Last lookup; getting past it means all eighteen children were found.
      id = R.id.viewSpace;
      Space viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; many neighbours share the
      // TextView type, so a swap would still compile yet wire the wrong views.
      return new DialogForceOtaBinding((RelativeLayout) rootView, NestedScrollViewUpdateContent,
          btAppUpdateCancel, btCancel, btContinueOta, btDisFinish, btOtaCancel, ivOtaArrow,
          llStopOtaTips, progressOta, tvAppUpdateForceTitle, tvAppUpdateTitle, tvCancelOtaTip1,
          tvCancelOtaTip2, tvCurrentVersion, tvLastVersion, tvOtaProgress, tvUpdateContent,
          viewSpace);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
