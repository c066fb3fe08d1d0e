/*
 * Turns an inflated warranty selection dialog layout into typed view references. bind finds a save
 * Button, a RecyclerView and a title TextView by id under a RelativeLayout root, in that order,
 * then builds the binding through the private constructor. A missing view stops the lookups and
 * raises an exception naming it, so a returned binding always has all three fields set.
 */
package com.cynolix.setting.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.setting.R;

public final class WarrantySelectDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btSave;

  @NonNull
  public final RecyclerView recyclerViewWarrantyDialog;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance, after it has checked every lookup.
   */
  private WarrantySelectDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btSave,
      @NonNull RecyclerView recyclerViewWarrantyDialog, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.recyclerViewWarrantyDialog = recyclerViewWarrantyDialog;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarrantySelectDialogBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view. If btSave
    // is absent, the other two lookups never run.
    missingId: {
      id = R.id.btSave;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.recyclerViewWarrantyDialog;
      RecyclerView recyclerViewWarrantyDialog = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewWarrantyDialog == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root requires it to be a RelativeLayout; any other View makes bind throw
      // ClassCastException.
      return new WarrantySelectDialogBinding((RelativeLayout) rootView, btSave,
          recyclerViewWarrantyDialog, tvTitle);
    }
    // Only reached through a break; the resource name of the missing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
