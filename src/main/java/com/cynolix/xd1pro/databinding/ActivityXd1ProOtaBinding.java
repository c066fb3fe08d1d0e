/*
 * Gives typed access to the thirteen children of one layout whose root is a RelativeLayout. A
 * caller uses either inflate, which inflates the layout and hands the root to bind, or bind
 * directly on a tree it already has. bind searches for each child id in a fixed order and stops at
 * the first one it cannot find. Only a complete set of views produces a binding. An incomplete set
 * produces a NullPointerException carrying the resource name of the missing id.
 */
package com.cynolix.xd1pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.xd1pro.R;

public final class ActivityXd1ProOtaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, not Button, so only TextView and View methods are available on it; the same
   * holds for btStartUpdate.
   */
  @NonNull
  public final TextView btCheckUpdate;

  @NonNull
  public final TextView btStartUpdate;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivOtaArrow;

  @NonNull
  public final ImageView ivToOtaSetting;

  @NonNull
  public final ProgressBar progressBarOta;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvLastVersion;

  @NonNull
  public final TextView tvLastVersionState;

  @NonNull
  public final TextView tvNewVersionDesc;

  @NonNull
  public final TextView tvOtaFaileReson;

  @NonNull
  public final TextView tvProgress;

  /**
   * Typed as Button despite its tv prefix. The view found under this id must be a Button or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final Button tvTitle;

  /**
   * Private; bind is the only caller and passes it fourteen non-null views after all lookups pass.
   */
  private ActivityXd1ProOtaBinding(@NonNull RelativeLayout rootView, @NonNull TextView btCheckUpdate,
      @NonNull TextView btStartUpdate, @NonNull ImageView ivCancel, @NonNull ImageView ivOtaArrow,
      @NonNull ImageView ivToOtaSetting, @NonNull ProgressBar progressBarOta,
      @NonNull TextView tvCurrentVersion, @NonNull TextView tvLastVersion,
      @NonNull TextView tvLastVersionState, @NonNull TextView tvNewVersionDesc,
      @NonNull TextView tvOtaFaileReson, @NonNull TextView tvProgress, @NonNull Button tvTitle) {
    this.rootView = rootView;
    this.btCheckUpdate = btCheckUpdate;
    this.btStartUpdate = btStartUpdate;
    this.ivCancel = ivCancel;
    this.ivOtaArrow = ivOtaArrow;
    this.ivToOtaSetting = ivToOtaSetting;
    this.progressBarOta = progressBarOta;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvLastVersion = tvLastVersion;
    this.tvLastVersionState = tvLastVersionState;
    this.tvNewVersionDesc = tvNewVersionDesc;
    this.tvOtaFaileReson = tvOtaFaileReson;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXd1ProOtaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXd1ProOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView separately keeps one code path whether or not
    // the caller wants the view attached.
    View root = inflater.inflate(R.layout.activity_xd1_pro_ota, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXd1ProOtaBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Each break below jumps to the code after this block with id still set to the lookup that
    // failed. If tvLastVersion were missing, the first seven lookups succeed, id becomes the
    // tvLastVersion id, and the exception names it. Later ids are never checked in that case.
    missingId: {
      id = R.id.btCheckUpdate;
      // findChildViewById is generic in its return type, so the result is cast to the declared
      // variable type here. A view of an unrelated type under this id throws ClassCastException
      // rather than returning null.
      TextView btCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btCheckUpdate == null) {
        break missingId;
      }

      id = R.id.btStartUpdate;
      TextView btStartUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btStartUpdate == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivOtaArrow;
      ImageView ivOtaArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivOtaArrow == null) {
        break missingId;
      }

      id = R.id.ivToOtaSetting;
      ImageView ivToOtaSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivToOtaSetting == null) {
        break missingId;
      }

      id = R.id.progressBarOta;
      ProgressBar progressBarOta = ViewBindings.findChildViewById(rootView, id);
      if (progressBarOta == null) {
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

      id = R.id.tvLastVersionState;
      TextView tvLastVersionState = ViewBindings.findChildViewById(rootView, id);
      if (tvLastVersionState == null) {
        break missingId;
      }

      id = R.id.tvNewVersionDesc;
      TextView tvNewVersionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersionDesc == null) {
        break missingId;
      }

      id = R.id.tvOtaFaileReson;
      TextView tvOtaFaileReson = ViewBindings.findChildViewById(rootView, id);
      if (tvOtaFaileReson == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      Button tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException even
      // though every child was found.
      return new ActivityXd1ProOtaBinding((RelativeLayout) rootView, btCheckUpdate, btStartUpdate,
          ivCancel, ivOtaArrow, ivToOtaSetting, progressBarOta, tvCurrentVersion, tvLastVersion,
          tvLastVersionState, tvNewVersionDesc, tvOtaFaileReson, tvProgress, tvTitle);
    }
    // Reached only through a break, so id always refers to a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
