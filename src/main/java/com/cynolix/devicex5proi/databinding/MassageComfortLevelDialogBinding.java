/*
 * Ties a RelativeLayout root to the seven child views that a dialog layout must contain, so
 * callers get typed fields instead of repeated id lookups. bind is the entry point: it looks the
 * children up in a fixed order and either builds the binding or throws, naming the first id that
 * was not found. The constructor is private, so every instance comes from bind with all fields
 * non-null.
 */
package com.cynolix.devicex5proi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.devicex5proi.R;

public final class MassageComfortLevelDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivComfortFeMale;

  @NonNull
  public final ImageView ivComfortMale;

  @NonNull
  public final LinearLayout llMassageLevel;

  @NonNull
  public final TextView tvFeMaleLevel;

  @NonNull
  public final TextView tvMaleLevel;

  @NonNull
  public final TextView tvMassageLevelSub;

  @NonNull
  public final TextView tvMassageLevelTitle;

  private MassageComfortLevelDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivComfortFeMale, @NonNull ImageView ivComfortMale,
      @NonNull LinearLayout llMassageLevel, @NonNull TextView tvFeMaleLevel,
      @NonNull TextView tvMaleLevel, @NonNull TextView tvMassageLevelSub,
      @NonNull TextView tvMassageLevelTitle) {
    this.rootView = rootView;
    this.ivComfortFeMale = ivComfortFeMale;
    this.ivComfortMale = ivComfortMale;
    this.llMassageLevel = llMassageLevel;
    this.tvFeMaleLevel = tvFeMaleLevel;
    this.tvMaleLevel = tvMaleLevel;
    this.tvMassageLevelSub = tvMassageLevelSub;
    this.tvMassageLevelTitle = tvMassageLevelTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MassageComfortLevelDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // A break skips the return, so the throw below is reached only after a failed lookup, with id
    // still holding that lookup's value. For example, if ivComfortMale is absent, id is
    // R.id.ivComfortMale and the five later lookups never run.
    missingId: {
      id = R.id.ivComfortFeMale;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and it yields null rather than throwing when nothing matches.
      ImageView ivComfortFeMale = ViewBindings.findChildViewById(rootView, id);
      if (ivComfortFeMale == null) {
        break missingId;
      }

      id = R.id.ivComfortMale;
      ImageView ivComfortMale = ViewBindings.findChildViewById(rootView, id);
      if (ivComfortMale == null) {
        break missingId;
      }

      id = R.id.llMassageLevel;
      LinearLayout llMassageLevel = ViewBindings.findChildViewById(rootView, id);
      if (llMassageLevel == null) {
        break missingId;
      }

      id = R.id.tvFeMaleLevel;
      TextView tvFeMaleLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvFeMaleLevel == null) {
        break missingId;
      }

      id = R.id.tvMaleLevel;
      TextView tvMaleLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvMaleLevel == null) {
        break missingId;
      }

      id = R.id.tvMassageLevelSub;
      TextView tvMassageLevelSub = ViewBindings.findChildViewById(rootView, id);
      if (tvMassageLevelSub == null) {
        break missingId;
      }

      id = R.id.tvMassageLevelTitle;
      TextView tvMassageLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMassageLevelTitle == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a RelativeLayout; any other view type throws
      // ClassCastException here, after all seven lookups have succeeded.
      return new MassageComfortLevelDialogBinding((RelativeLayout) rootView, ivComfortFeMale,
          ivComfortMale, llMassageLevel, tvFeMaleLevel, tvMaleLevel, tvMassageLevelSub,
          tvMassageLevelTitle);
    }
    // getResourceName turns the id into its package:type/name form for the message; an id unknown
    // to these Resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
