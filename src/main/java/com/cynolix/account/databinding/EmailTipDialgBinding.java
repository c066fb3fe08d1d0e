/*
 * Binds a layout whose RelativeLayout root holds one RecyclerView, recyclerViewEmailTips, found by
 * id. There is no inflate, so callers inflate first and pass the root to bind. bind throws a
 * NullPointerException naming the id when that child is absent.
 */
package com.cynolix.account.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.account.R;

public final class EmailTipDialgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewEmailTips;

  private EmailTipDialgBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewEmailTips) {
    this.rootView = rootView;
    this.recyclerViewEmailTips = recyclerViewEmailTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailTipDialgBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.recyclerViewEmailTips;
      RecyclerView recyclerViewEmailTips = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEmailTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new EmailTipDialgBinding((RelativeLayout) rootView, recyclerViewEmailTips);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
