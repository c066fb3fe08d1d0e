/*
 * Binds a layout that has a RelativeLayout root with eight child views: a search field, a cancel
 * image, two RecyclerViews, three TextViews and a Button. The inflate overloads build the view
 * tree and pass it to bind. bind looks up the children by ID in a fixed order and stops at the
 * first lookup that returns null, so a binding object exists only when every view was found.
 * Callers then use the final fields directly, and nothing is looked up again later.
 */
package com.cynolix.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.setting.R;
import com.cynolix.smart.view.EditTextWithDelete;

/**
 * Holds direct references to the views, so callers reach them without repeated findViewById calls;
 * each field is set once in the private constructor.
 */
public final class ActivityRegionSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditTextWithDelete editQueryRegion;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView recyclerViewLanguage;

  @NonNull
  public final RecyclerView recyclerViewLanguageQuick;

  @NonNull
  public final TextView tvCurrentTitle;

  @NonNull
  public final TextView tvLanguagePrompt;

  @NonNull
  public final TextView tvLocName;

  @NonNull
  public final Button tvTitle;

  private ActivityRegionSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull EditTextWithDelete editQueryRegion, @NonNull ImageView ivCancel,
      @NonNull RecyclerView recyclerViewLanguage,
      @NonNull RecyclerView recyclerViewLanguageQuick, @NonNull TextView tvCurrentTitle,
      @NonNull TextView tvLanguagePrompt, @NonNull TextView tvLocName, @NonNull Button tvTitle) {
    this.rootView = rootView;
    this.editQueryRegion = editQueryRegion;
    this.ivCancel = ivCancel;
    this.recyclerViewLanguage = recyclerViewLanguage;
    this.recyclerViewLanguageQuick = recyclerViewLanguageQuick;
    this.tvCurrentTitle = tvCurrentTitle;
    this.tvLanguagePrompt = tvLanguagePrompt;
    this.tvLocName = tvLocName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards returns the inflated root
    // rather than the parent, while the parent is still used for layout params; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_region_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegionSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before the lookup, so when a lookup yields null and the block
    // is left, id names exactly the missing view; for instance, if tvLocName is absent, the first
    // six lookups succeed and the error names tvLocName's resource.
    missingId: {
      id = R.id.edit_query_region;
      EditTextWithDelete editQueryRegion = ViewBindings.findChildViewById(rootView, id);
      if (editQueryRegion == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.recyclerViewLanguage;
      RecyclerView recyclerViewLanguage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLanguage == null) {
        break missingId;
      }

      id = R.id.recyclerViewLanguageQuick;
      RecyclerView recyclerViewLanguageQuick = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLanguageQuick == null) {
        break missingId;
      }

      id = R.id.tvCurrentTitle;
      TextView tvCurrentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTitle == null) {
        break missingId;
      }

      id = R.id.tvLanguagePrompt;
      TextView tvLanguagePrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguagePrompt == null) {
        break missingId;
      }

      id = R.id.tvLocName;
      TextView tvLocName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      Button tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityRegionSelectBinding((RelativeLayout) rootView, editQueryRegion,
          ivCancel, recyclerViewLanguage, recyclerViewLanguageQuick, tvCurrentTitle,
          tvLanguagePrompt, tvLocName, tvTitle);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
