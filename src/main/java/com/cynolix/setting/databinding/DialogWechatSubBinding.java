/*
 * Binds a dialog layout with a close icon, an ImageFilterView at ivWechatScanCode and three text
 * views under a RelativeLayout root. bind alone builds instances: it checks each child in field
 * order and returns a populated binding. If any lookup fails, it throws naming that ID. There is
 * no inflate method, so the caller supplies an already inflated root.
 */
package com.cynolix.setting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.setting.R;

/**
 * Each public field is final and non-null once bind returns, so callers can use them without null
 * checks.
 */
public final class DialogWechatSubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClear;

  /**
   * Declared as ImageFilterView, so the layout must use that widget at this ID; a plain ImageView
   * there would fail the assignment in bind.
   */
  @NonNull
  public final ImageFilterView ivWechatScanCode;

  @NonNull
  public final TextView tvJalralorWechat;

  @NonNull
  public final TextView tvJalralorWechatSub;

  @NonNull
  public final TextView tvWechatSubContent;

  private DialogWechatSubBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClear,
      @NonNull ImageFilterView ivWechatScanCode, @NonNull TextView tvJalralorWechat,
      @NonNull TextView tvJalralorWechatSub, @NonNull TextView tvWechatSubContent) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.ivWechatScanCode = ivWechatScanCode;
    this.tvJalralorWechat = tvJalralorWechat;
    this.tvJalralorWechatSub = tvJalralorWechatSub;
    this.tvWechatSubContent = tvWechatSubContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWechatSubBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Before each lookup, id is set to that lookup's ID, which keeps the error path correct no
    // matter which step breaks out.
    missingId: {
      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivWechatScanCode;
      ImageFilterView ivWechatScanCode = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatScanCode == null) {
        break missingId;
      }

      id = R.id.tvJalralorWechat;
      TextView tvJalralorWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvJalralorWechat == null) {
        break missingId;
      }

      id = R.id.tvJalralorWechatSub;
      TextView tvJalralorWechatSub = ViewBindings.findChildViewById(rootView, id);
      if (tvJalralorWechatSub == null) {
        break missingId;
      }

      id = R.id.tvWechatSubContent;
      TextView tvWechatSubContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatSubContent == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a RelativeLayout for the
      // cast to pass.
      return new DialogWechatSubBinding((RelativeLayout) rootView, ivClear, ivWechatScanCode,
          tvJalralorWechat, tvJalralorWechatSub, tvWechatSubContent);
    }
    // The resource name of the last attempted ID is used, so the message points at the single view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
