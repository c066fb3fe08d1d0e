/*
 * Binds the warranty list screen: inflate creates the layout, and bind finds the add button,
 * cancel icon, list and title under a RelativeLayout root. bind returns an instance only when all
 * four children exist. Otherwise it throws with the name of the first missing ID, checked in the
 * order the fields are declared.
 */
package com.cynolix.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.setting.R;

/**
 * 保修卡列表页面布局对应的视图
 */
public final class ActivityWarrantyListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btAddWarranty;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView recyclerViewWarranty;

  /**
   * Declared as Button, so the title view in the layout must be a Button type for bind to assign
   * it without a ClassCastException.
   */
  @NonNull
  public final Button tvTitle;

  private ActivityWarrantyListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btAddWarranty, @NonNull ImageView ivCancel,
      @NonNull RecyclerView recyclerViewWarranty, @NonNull Button tvTitle) {
    this.rootView = rootView;
    this.btAddWarranty = btAddWarranty;
    this.ivCancel = ivCancel;
    this.recyclerViewWarranty = recyclerViewWarranty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarrantyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarrantyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only after inflation, and only when attachToParent is true; a
    // null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.activity_warranty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarrantyListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order and the first null breaks out, so if two views are missing only
    // the earlier one, such as btAddWarranty before tvTitle, is reported.
    missingId: {
      id = R.id.btAddWarranty;
      Button btAddWarranty = ViewBindings.findChildViewById(rootView, id);
      if (btAddWarranty == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.recyclerViewWarranty;
      RecyclerView recyclerViewWarranty = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewWarranty == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      Button tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout assumes the layout's top element is one; the four
      // children are already known to be non-null here.
      return new ActivityWarrantyListBinding((RelativeLayout) rootView, btAddWarranty, ivCancel,
          recyclerViewWarranty, tvTitle);
    }
    // id still holds the ID of the failed lookup, and its resource name becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
