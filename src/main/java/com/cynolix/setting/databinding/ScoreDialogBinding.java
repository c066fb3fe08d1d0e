/*
 * Turns an inflated score dialog layout into typed view references. The static bind method looks
 * up six child views by resource id under a RelativeLayout root, in a fixed order, and passes them
 * to the private constructor. Callers therefore get either a binding where every field is set or
 * an exception naming the first view that was not found. getRoot returns the root that was passed
 * to bind.
 */
package com.cynolix.setting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.setting.R;

public final class ScoreDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btAppUpdateCancel;

  @NonNull
  public final TextView btDisFinish;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivScoreThanks;

  @NonNull
  public final TextView tvPrivacyUpdateContent;

  @NonNull
  public final TextView tvScoreTitle;

  /**
   * Private, so instances come only from bind, which has already checked that each child lookup
   * returned a view.
   */
  private ScoreDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView btAppUpdateCancel,
      @NonNull TextView btDisFinish, @NonNull ImageView ivClose, @NonNull ImageView ivScoreThanks,
      @NonNull TextView tvPrivacyUpdateContent, @NonNull TextView tvScoreTitle) {
    this.rootView = rootView;
    this.btAppUpdateCancel = btAppUpdateCancel;
    this.btDisFinish = btDisFinish;
    this.ivClose = ivClose;
    this.ivScoreThanks = ivScoreThanks;
    this.tvPrivacyUpdateContent = tvPrivacyUpdateContent;
    this.tvScoreTitle = tvScoreTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreDialogBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the missing view's id and
    // skips the return. For example, if ivClose is absent, id equals R.id.ivClose and the last
    // three lookups never run.
    missingId: {
      id = R.id.btAppUpdateCancel;
      TextView btAppUpdateCancel = ViewBindings.findChildViewById(rootView, id);
      if (btAppUpdateCancel == null) {
        break missingId;
      }

      id = R.id.btDisFinish;
      TextView btDisFinish = ViewBindings.findChildViewById(rootView, id);
      if (btDisFinish == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivScoreThanks;
      ImageView ivScoreThanks = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreThanks == null) {
        break missingId;
      }

      id = R.id.tvPrivacyUpdateContent;
      TextView tvPrivacyUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyUpdateContent == null) {
        break missingId;
      }

      id = R.id.tvScoreTitle;
      TextView tvScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTitle == null) {
        break missingId;
      }

      // The cast requires the given root to be a RelativeLayout; any other View type makes bind
      // throw ClassCastException.
      return new ScoreDialogBinding((RelativeLayout) rootView, btAppUpdateCancel, btDisFinish,
          ivClose, ivScoreThanks, tvPrivacyUpdateContent, tvScoreTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name so
    // the exception message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
