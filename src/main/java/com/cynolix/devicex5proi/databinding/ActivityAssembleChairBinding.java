/*
 * Gives typed access to the views of activity_assemble_chair: a RelativeLayout root with a confirm
 * button, a cancel image and a RecyclerView. Both inflate overloads end in bind. bind finds the
 * three children by id in a fixed order and builds the binding only if every one is present.
 * Otherwise it throws, naming the first id it could not find.
 */
package com.cynolix.devicex5proi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.devicex5proi.R;

public final class ActivityAssembleChairBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btConfirmAssemble;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView recyclerViewAssembleChair;

  private ActivityAssembleChairBinding(@NonNull RelativeLayout rootView, @NonNull Button btConfirmAssemble, @NonNull ImageView ivCancel, @NonNull RecyclerView recyclerViewAssembleChair) {
    this.rootView = rootView;
    this.btConfirmAssemble = btConfirmAssemble;
    this.ivCancel = ivCancel;
    this.recyclerViewAssembleChair = recyclerViewAssembleChair;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssembleChairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssembleChairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and added by hand, so root is always the
    // layout's own top view, which is what bind expects. Passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_assemble_chair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssembleChairBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this labelled block leaves id holding the
    // view that was not found.
    missingId: {
      id = R.id.btConfirmAssemble;
      Button btConfirmAssemble = ViewBindings.findChildViewById(rootView, id);
      if (btConfirmAssemble == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.recyclerViewAssembleChair;
      RecyclerView recyclerViewAssembleChair = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAssembleChair == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose top view has another type fails here
      // with a ClassCastException.
      return new ActivityAssembleChairBinding((RelativeLayout) rootView, btConfirmAssemble, ivCancel, recyclerViewAssembleChair);
    }
    // Example: if the layout lacks ivCancel, the second lookup breaks out with id equal to
    // R.id.ivCancel, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
