/*
 * Gives typed access to the activity_verifycode layout. That covers its root ConstraintLayout,
 * exposed both by getRoot and as the container field, and six children found by id. Two of those
 * children, frameLayoutThird and thirdAuthOverSeas, are FragmentContainerView hosts. inflate
 * creates the tree and passes the root to bind. bind looks each child up in a fixed order and
 * either constructs the binding or throws a NullPointerException naming the first id it did not
 * find.
 */
package com.cynolix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.account.R;

public final class ActivityVerifycodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child view: it is the same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FragmentContainerView frameLayoutThird;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final FragmentContainerView thirdAuthOverSeas;

  @NonNull
  public final Button tvHistoryTitle;

  @NonNull
  public final TextView tvToPsdLogin;

  private ActivityVerifycodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FrameLayout frameLayout,
      @NonNull FragmentContainerView frameLayoutThird, @NonNull ImageView ivCancel,
      @NonNull FragmentContainerView thirdAuthOverSeas, @NonNull Button tvHistoryTitle,
      @NonNull TextView tvToPsdLogin) {
    this.rootView = rootView;
    this.container = container;
    this.frameLayout = frameLayout;
    this.frameLayoutThird = frameLayoutThird;
    this.ivCancel = ivCancel;
    this.thirdAuthOverSeas = thirdAuthOverSeas;
    this.tvHistoryTitle = tvHistoryTitle;
    this.tvToPsdLogin = tvToPsdLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifycodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifycodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation; inflating with false still lets a non-null parent
    // provide layout params. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_verifycode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifycodeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The root is cast before any child lookup. A root that is not a ConstraintLayout therefore
      // throws ClassCastException before any id is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Each lookup overwrites id before testing. If frameLayout and tvToPsdLogin are both
      // missing, the message names frameLayout.
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.frameLayoutThird;
      FragmentContainerView frameLayoutThird = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutThird == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.thirdAuthOverSeas;
      FragmentContainerView thirdAuthOverSeas = ViewBindings.findChildViewById(rootView, id);
      if (thirdAuthOverSeas == null) {
        break missingId;
      }

      id = R.id.tvHistoryTitle;
      Button tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tvToPsdLogin;
      TextView tvToPsdLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvToPsdLogin == null) {
        break missingId;
      }

      // The root is cast again here and yields the same object as container.
      return new ActivityVerifycodeBinding((ConstraintLayout) rootView, container, frameLayout,
          frameLayoutThird, ivCancel, thirdAuthOverSeas, tvHistoryTitle, tvToPsdLogin);
    }
    // id still holds the last id tried, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
