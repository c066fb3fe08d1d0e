/*
 * Binds a layout whose RelativeLayout root holds one RecyclerView found by id. Only bind is
 * provided, so the caller must inflate the layout and pass its root. bind throws a
 * NullPointerException naming that id when the child is absent.
 */
package com.cynolix.account.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.account.R;

public final class AreaCodeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewAreaCode;

  private AreaCodeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewAreaCode) {
    this.rootView = rootView;
    this.recyclerViewAreaCode = recyclerViewAreaCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreaCodeDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.recyclerViewAreaCode;
      RecyclerView recyclerViewAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAreaCode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new AreaCodeDialogBinding((RelativeLayout) rootView, recyclerViewAreaCode);
    }
    // getResourceName expands the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
