/*
 * Binds a layout with a TextView, a cancel image, two RecyclerViews and a title button under a
 * RelativeLayout root. Inflation goes through bind, which resolves the five children one by one.
 * It returns a binding only when all of them were found, and otherwise throws a
 * NullPointerException with the missing view's resource name.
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

public final class ActivityWarrantyAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a TextView, so the view with this ID may be any TextView subclass; a view of another
   * type fails the cast in bind.
   */
  @NonNull
  public final TextView btAddWarranty;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView recyclerViewAddImage;

  @NonNull
  public final RecyclerView recyclerViewWarrantyAdd;

  @NonNull
  public final Button tvTitle;

  private ActivityWarrantyAddBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btAddWarranty, @NonNull ImageView ivCancel,
      @NonNull RecyclerView recyclerViewAddImage,
      @NonNull RecyclerView recyclerViewWarrantyAdd, @NonNull Button tvTitle) {
    this.rootView = rootView;
    this.btAddWarranty = btAddWarranty;
    this.ivCancel = ivCancel;
    this.recyclerViewAddImage = recyclerViewAddImage;
    this.recyclerViewWarrantyAdd = recyclerViewWarrantyAdd;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarrantyAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarrantyAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent and
    // returns the root itself; attachToParent true with a null parent fails inside addView.
    View root = inflater.inflate(R.layout.activity_warranty_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarrantyAddBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; a layout missing both RecyclerViews reports only
    // recyclerViewAddImage, since the block is left at the first null and later IDs are never
    // tried.
    missingId: {
      id = R.id.btAddWarranty;
      TextView btAddWarranty = ViewBindings.findChildViewById(rootView, id);
      if (btAddWarranty == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.recyclerViewAddImage;
      RecyclerView recyclerViewAddImage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAddImage == null) {
        break missingId;
      }

      id = R.id.recyclerViewWarrantyAdd;
      RecyclerView recyclerViewWarrantyAdd = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewWarrantyAdd == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      Button tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached with all five views present; the root cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ActivityWarrantyAddBinding((RelativeLayout) rootView, btAddWarranty, ivCancel,
          recyclerViewAddImage, recyclerViewWarrantyAdd, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
