/*
 * Wraps an already-inflated view whose root is a RelativeLayout, exposing its two TextView
 * children btAcTitle and btVsTips as final fields. bind is the only way to build one: it searches
 * the root's children for each id in turn and constructs the binding only when both are present. A
 * missing child ends the search and raises a NullPointerException naming that view's resource.
 */
package com.cynolix.common.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.common.R;

public final class DialogAcSitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btAcTitle;

  @NonNull
  public final TextView btVsTips;

  private DialogAcSitBinding(@NonNull RelativeLayout rootView, @NonNull TextView btAcTitle,
      @NonNull TextView btVsTips) {
    this.rootView = rootView;
    this.btAcTitle = btAcTitle;
    this.btVsTips = btVsTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAcSitBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with that view's id.
    int id;
    missingId: {
      id = R.id.btAcTitle;
      TextView btAcTitle = ViewBindings.findChildViewById(rootView, id);
      if (btAcTitle == null) {
        break missingId;
      }

      id = R.id.btVsTips;
      TextView btVsTips = ViewBindings.findChildViewById(rootView, id);
      if (btVsTips == null) {
        break missingId;
      }

      // The cast requires the passed view to be a RelativeLayout; otherwise ClassCastException is
      // thrown after both children were found.
      return new DialogAcSitBinding((RelativeLayout) rootView, btAcTitle, btVsTips);
    }
    // If btAcTitle is absent, id still holds R.id.btAcTitle, so the message names it and btVsTips
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
