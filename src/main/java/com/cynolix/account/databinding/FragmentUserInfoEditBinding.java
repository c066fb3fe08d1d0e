/*
 * Binds the fragment_user_info_edit layout, whose FrameLayout root holds the RecyclerView exposed
 * here. inflate builds the tree and hands its root to bind, which finds the list by id or throws
 * an exception naming that id.
 */
package com.cynolix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.account.R;

public final class FragmentUserInfoEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewMemberEdit;

  private FragmentUserInfoEditBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerViewMemberEdit) {
    this.rootView = rootView;
    this.recyclerViewMemberEdit = recyclerViewMemberEdit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; it is then added by hand
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_info_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a FrameLayout root for the cast at the return and a child with id
   * recyclerViewMemberEdit.
   */
  @NonNull
  public static FragmentUserInfoEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.recyclerViewMemberEdit;
      RecyclerView recyclerViewMemberEdit = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMemberEdit == null) {
        break missingId;
      }

      return new FragmentUserInfoEditBinding((FrameLayout) rootView, recyclerViewMemberEdit);
    }
    // Reached only when the lookup failed; the id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
