/*
 * Holds typed references to the views of the warranty detail screen, all found under a
 * RelativeLayout root. Either inflate overload creates the layout and passes its root to bind.
 * bind looks up each required child by ID in a fixed order and wraps the bottom section in its own
 * LayoutWarrantyFeedbackBinding. It then either returns a fully populated instance or throws,
 * naming the first ID it could not find. The private constructor only stores what bind found, so
 * after construction no public field is null.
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

/**
 * 保修详情
 */
public final class ActivityWarrantyDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivWarrantyDetailBg;

  /**
   * A nested binding rather than a plain View: bind builds it from the child with ID layoutBottom,
   * so callers reach that section's views through this field.
   */
  @NonNull
  public final LayoutWarrantyFeedbackBinding layoutBottom;

  @NonNull
  public final RecyclerView recyclerViewDetail;

  @NonNull
  public final TextView tvElectronicExpire;

  @NonNull
  public final TextView tvExpireTitle;

  @NonNull
  public final TextView tvMechanicalExpire;

  /**
   * Typed as Button despite the tv prefix; the view at this ID must be a Button or subclass, or
   * the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final Button tvTitle;

  @NonNull
  public final TextView tvWarrantyInfo;

  private ActivityWarrantyDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCancel,
      @NonNull ImageView ivWarrantyDetailBg, @NonNull LayoutWarrantyFeedbackBinding layoutBottom,
      @NonNull RecyclerView recyclerViewDetail, @NonNull TextView tvElectronicExpire,
      @NonNull TextView tvExpireTitle, @NonNull TextView tvMechanicalExpire, @NonNull Button tvTitle,
      @NonNull TextView tvWarrantyInfo) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivWarrantyDetailBg = ivWarrantyDetailBg;
    this.layoutBottom = layoutBottom;
    this.recyclerViewDetail = recyclerViewDetail;
    this.tvElectronicExpire = tvElectronicExpire;
    this.tvExpireTitle = tvExpireTitle;
    this.tvMechanicalExpire = tvMechanicalExpire;
    this.tvTitle = tvTitle;
    this.tvWarrantyInfo = tvWarrantyInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarrantyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the view is created without layout params taken
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarrantyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then adds the view by hand, so bind sees the same root either
    // way. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_warranty_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarrantyDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming exactly the
    // view that was missing, for the code after this block to report.
    missingId: {
      id = R.id.ivCancel;
      // findChildViewById searches the views below rootView, not rootView itself; a null result
      // means no descendant carries this ID.
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivWarrantyDetailBg;
      ImageView ivWarrantyDetailBg = ViewBindings.findChildViewById(rootView, id);
      if (ivWarrantyDetailBg == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // Wrapping happens right after the lookup succeeds, before the remaining views are checked,
      // and the nested binding, not the raw View, is what the constructor receives.
      LayoutWarrantyFeedbackBinding binding_layoutBottom = LayoutWarrantyFeedbackBinding.bind(layoutBottom);

      id = R.id.recyclerViewDetail;
      RecyclerView recyclerViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDetail == null) {
        break missingId;
      }

      id = R.id.tvElectronicExpire;
      TextView tvElectronicExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvElectronicExpire == null) {
        break missingId;
      }

      id = R.id.tvExpireTitle;
      TextView tvExpireTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTitle == null) {
        break missingId;
      }

      id = R.id.tvMechanicalExpire;
      TextView tvMechanicalExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvMechanicalExpire == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      Button tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWarrantyInfo;
      TextView tvWarrantyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWarrantyInfo == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; anything else fails
      // here even though every child was found.
      return new ActivityWarrantyDetailBinding((RelativeLayout) rootView, ivCancel,
          ivWarrantyDetailBg, binding_layoutBottom, recyclerViewDetail, tvElectronicExpire,
          tvExpireTitle, tvMechanicalExpire, tvTitle, tvWarrantyInfo);
    }
    // Reached only through a break. getResourceName turns the int ID into its resource name; for
    // example, a missing tvExpireTitle yields a message ending in id/tvExpireTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
