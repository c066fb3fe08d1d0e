/*
 * Inflates the dialog_permission_tips layout and binds its confirm row, RecyclerView, cancel and
 * confirm buttons, title and divider to final fields. The inflate overloads both end in bind,
 * which checks the six children in declaration order and builds the binding only when all exist.
 * Because the constructor is private and sets every field once, holders of a binding can use any
 * field without a null check; a missing child instead surfaces as a NullPointerException from bind
 * naming that view's resource.
 */
package com.cynolix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.common.R;

public final class DialogPermissionTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final RecyclerView recyclerViewDisMember;

  /**
   * Filled from the view with id tv_cancel, not a camelCase id, so the layout must use the
   * snake_case name for this button to be found.
   */
  @NonNull
  public final Button tvCancel;

  /**
   * Likewise filled from the tv_confirm id.
   */
  @NonNull
  public final Button tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class carrying the viewDivider id satisfies this lookup
   * without a cast failure.
   */
  @NonNull
  public final View viewDivider;

  private DialogPermissionTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llConfirm, @NonNull RecyclerView recyclerViewDisMember,
      @NonNull Button tvCancel, @NonNull Button tvConfirm, @NonNull TextView tvTitle,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.llConfirm = llConfirm;
    this.recyclerViewDisMember = recyclerViewDisMember;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root, which bind then casts to RelativeLayout;
    // attaching happens afterwards by hand.
    View root = inflater.inflate(R.layout.dialog_permission_tips, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionTipsBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with that view's id.
    int id;
    missingId: {
      id = R.id.llConfirm;
      LinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.recyclerViewDisMember;
      RecyclerView recyclerViewDisMember = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDisMember == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      Button tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      Button tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // tvTitle is looked up by the camelCase id, not tv_title, even though both ids exist.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; another root type throws
      // ClassCastException once all six children were found.
      return new DialogPermissionTipsBinding((RelativeLayout) rootView, llConfirm,
          recyclerViewDisMember, tvCancel, tvConfirm, tvTitle, viewDivider);
    }
    // id holds whichever lookup failed first; for example, if tv_confirm is absent, the message
    // names tv_confirm, and tvTitle and viewDivider are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
