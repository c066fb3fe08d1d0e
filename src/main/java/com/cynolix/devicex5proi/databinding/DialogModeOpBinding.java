/*
 * Holds references to three buttons, btModeDelete, btModeRename and shapeableImageView, under a
 * RelativeLayout root. bind looks them up in that order, then either builds the binding or throws,
 * naming the first id that is absent.
 */
package com.cynolix.devicex5proi.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.devicex5proi.R;

public final class DialogModeOpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btModeDelete;

  @NonNull
  public final Button btModeRename;

  /**
   * Typed Button like the other two, so bind requires a Button or a subclass of it under this id.
   */
  @NonNull
  public final Button shapeableImageView;

  private DialogModeOpBinding(@NonNull RelativeLayout rootView, @NonNull Button btModeDelete,
      @NonNull Button btModeRename, @NonNull Button shapeableImageView) {
    this.rootView = rootView;
    this.btModeDelete = btModeDelete;
    this.btModeRename = btModeRename;
    this.shapeableImageView = shapeableImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * If only btModeRename is absent, the message names btModeRename. The cast of rootView to
   * RelativeLayout runs only after all three buttons are found.
   */
  @NonNull
  public static DialogModeOpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btModeDelete;
      Button btModeDelete = ViewBindings.findChildViewById(rootView, id);
      if (btModeDelete == null) {
        break missingId;
      }

      id = R.id.btModeRename;
      Button btModeRename = ViewBindings.findChildViewById(rootView, id);
      if (btModeRename == null) {
        break missingId;
      }

      id = R.id.shapeableImageView;
      Button shapeableImageView = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView == null) {
        break missingId;
      }

      return new DialogModeOpBinding((RelativeLayout) rootView, btModeDelete, btModeRename,
          shapeableImageView);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
