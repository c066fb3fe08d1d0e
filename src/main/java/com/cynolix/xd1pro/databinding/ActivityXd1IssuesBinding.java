/*
 * Wraps one inflated layout as typed references to its child views. inflate builds the view tree
 * and passes it to bind, which looks up five required children by id in a fixed order and builds
 * the object only when every one is found. The root, cast to RelativeLayout, is returned by
 * getRoot() and also stored as main. A missing child stops the lookups and ends in a
 * NullPointerException that names its id.
 */
package com.cynolix.xd1pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.xd1pro.R;

public final class ActivityXd1IssuesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llIssue;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded; no field
   * is ever null.
   */
  private ActivityXd1IssuesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llIssue, @NonNull RelativeLayout main,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCode, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llIssue = llIssue;
    this.main = main;
    this.recyclerView = recyclerView;
    this.tvCode = tvCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXd1IssuesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXd1IssuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout params while the check below does the
    // attaching, so the view is added at most once.
    View root = inflater.inflate(R.layout.activity_xd1_issues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXd1IssuesBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block and skips the return, so the code after it runs
    // only with id holding the missing view. For example, if tv_code is absent, the first three
    // lookups succeed and the message names tv_code.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.llIssue;
      LinearLayout llIssue = ViewBindings.findChildViewById(rootView, id);
      if (llIssue == null) {
        break missingId;
      }

      // No lookup is made here: main is the root itself, so rootView must be a RelativeLayout or
      // this cast throws ClassCastException.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityXd1IssuesBinding((RelativeLayout) rootView, ivArrow, llIssue, main,
          recyclerView, tvCode, tvTitle);
    }
    // getResourceName turns the integer id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
