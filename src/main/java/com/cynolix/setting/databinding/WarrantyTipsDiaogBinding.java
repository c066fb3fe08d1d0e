/*
 * Turns an inflated warranty tips dialog layout into typed view references. bind looks up a Button
 * and a content TextView by id under a RelativeLayout root, in that order, and passes them to the
 * private constructor. If either lookup fails, bind throws with that view's resource name instead
 * of returning a binding.
 */
package com.cynolix.setting.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.setting.R;

public final class WarrantyTipsDiaogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btToBuy;

  @NonNull
  public final TextView tvWarrantyTipsContent;

  private WarrantyTipsDiaogBinding(@NonNull RelativeLayout rootView, @NonNull Button btToBuy,
      @NonNull TextView tvWarrantyTipsContent) {
    this.rootView = rootView;
    this.btToBuy = btToBuy;
    this.tvWarrantyTipsContent = tvWarrantyTipsContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarrantyTipsDiaogBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this block with id holding the missing view. If btToBuy is
    // absent, the text view lookup is skipped.
    missingId: {
      id = R.id.btToBuy;
      Button btToBuy = ViewBindings.findChildViewById(rootView, id);
      if (btToBuy == null) {
        break missingId;
      }

      id = R.id.tvWarrantyTipsContent;
      TextView tvWarrantyTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWarrantyTipsContent == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new WarrantyTipsDiaogBinding((RelativeLayout) rootView, btToBuy, tvWarrantyTipsContent);
    }
    // Reached only through a break; the resource name of id identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
