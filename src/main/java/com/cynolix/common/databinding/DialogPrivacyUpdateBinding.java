/*
 * Wraps an already-inflated RelativeLayout and exposes four TextView children as final fields: two
 * clickable-style labels, a title and a content view. bind alone builds an instance, looking up
 * each child in order and failing fast with a NullPointerException that names the first absent
 * resource. A returned binding therefore always has all four views set.
 */
package com.cynolix.common.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.common.R;

public final class DialogPrivacyUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, so the view found under this id must be a TextView or a subclass, or the
   * assignment throws ClassCastException.
   */
  @NonNull
  public final TextView btAppUpdateCancel;

  @NonNull
  public final TextView btDisFinish;

  @NonNull
  public final TextView tvAppUpdateTitle;

  @NonNull
  public final TextView tvPrivacyUpdateContent;

  private DialogPrivacyUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btAppUpdateCancel, @NonNull TextView btDisFinish,
      @NonNull TextView tvAppUpdateTitle, @NonNull TextView tvPrivacyUpdateContent) {
    this.rootView = rootView;
    this.btAppUpdateCancel = btAppUpdateCancel;
    this.btDisFinish = btDisFinish;
    this.tvAppUpdateTitle = tvAppUpdateTitle;
    this.tvPrivacyUpdateContent = tvPrivacyUpdateContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyUpdateBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with that view's id.
    int id;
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

      id = R.id.tvAppUpdateTitle;
      TextView tvAppUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppUpdateTitle == null) {
        break missingId;
      }

      id = R.id.tvPrivacyUpdateContent;
      TextView tvPrivacyUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyUpdateContent == null) {
        break missingId;
      }

      // The cast requires the passed view to be a RelativeLayout, else ClassCastException after
      // all four lookups succeed.
      return new DialogPrivacyUpdateBinding((RelativeLayout) rootView, btAppUpdateCancel,
          btDisFinish, tvAppUpdateTitle, tvPrivacyUpdateContent);
    }
    // With btDisFinish absent, id equals R.id.btDisFinish, the message names it, and
    // tvAppUpdateTitle and tvPrivacyUpdateContent are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
