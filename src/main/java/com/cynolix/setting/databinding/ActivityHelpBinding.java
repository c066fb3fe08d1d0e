/*
 * Binds the help-screen layout to an object with typed fields for nine required children and the
 * RelativeLayout root. Callers inflate through either inflate method or pass an existing tree to
 * bind. bind checks each id in turn and builds the object only when all are found. Otherwise it
 * throws a NullPointerException carrying the resource name of the first absent id.
 */
package com.cynolix.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.setting.R;

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout, so the element with this id must be a RelativeLayout or a subclass of
   * it.
   */
  @NonNull
  public final RelativeLayout btHelpToFeedBack;

  @NonNull
  public final RelativeLayout btHelpToPhone;

  @NonNull
  public final TextView btToFeedBack;

  @NonNull
  public final TextView btToPhone;

  /**
   * ImageFilterView comes from the ConstraintLayout library, so that dependency must be present
   * and the element must be of that class for bind to succeed.
   */
  @NonNull
  public final ImageFilterView ivFeedBackNewReply;

  @NonNull
  public final RecyclerView recyclerViewHelper;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvHelpQuestion;

  @NonNull
  public final TextView tvHelpQuestionSub;

  private ActivityHelpBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btHelpToFeedBack, @NonNull RelativeLayout btHelpToPhone,
      @NonNull TextView btToFeedBack, @NonNull TextView btToPhone,
      @NonNull ImageFilterView ivFeedBackNewReply, @NonNull RecyclerView recyclerViewHelper,
      @NonNull TextView tvHelp, @NonNull TextView tvHelpQuestion,
      @NonNull TextView tvHelpQuestionSub) {
    this.rootView = rootView;
    this.btHelpToFeedBack = btHelpToFeedBack;
    this.btHelpToPhone = btHelpToPhone;
    this.btToFeedBack = btToFeedBack;
    this.btToPhone = btToPhone;
    this.ivFeedBackNewReply = ivFeedBackNewReply;
    this.recyclerViewHelper = recyclerViewHelper;
    this.tvHelp = tvHelp;
    this.tvHelpQuestion = tvHelpQuestion;
    this.tvHelpQuestionSub = tvHelpQuestionSub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the layout's own root, which is what bind
    // needs; the parent still supplies layout parameters for it.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true, since nothing checks parent before
      // this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btHelpToFeedBack;
      RelativeLayout btHelpToFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (btHelpToFeedBack == null) {
        break missingId;
      }

      id = R.id.btHelpToPhone;
      RelativeLayout btHelpToPhone = ViewBindings.findChildViewById(rootView, id);
      if (btHelpToPhone == null) {
        break missingId;
      }

      id = R.id.btToFeedBack;
      TextView btToFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (btToFeedBack == null) {
        break missingId;
      }

      id = R.id.btToPhone;
      TextView btToPhone = ViewBindings.findChildViewById(rootView, id);
      if (btToPhone == null) {
        break missingId;
      }

      id = R.id.ivFeedBackNewReply;
      // A child with this id that is not an ImageFilterView throws ClassCastException here,
      // because the generic result is cast to the local's type.
      ImageFilterView ivFeedBackNewReply = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedBackNewReply == null) {
        break missingId;
      }

      id = R.id.recyclerViewHelper;
      RecyclerView recyclerViewHelper = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHelper == null) {
        break missingId;
      }

      // If tvHelp and tvHelpQuestionSub are both missing, id is R.id.tvHelp at the break, so the
      // message names tvHelp and the last two lookups never run.
      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvHelpQuestion;
      TextView tvHelpQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpQuestion == null) {
        break missingId;
      }

      id = R.id.tvHelpQuestionSub;
      TextView tvHelpQuestionSub = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpQuestionSub == null) {
        break missingId;
      }

      // Only a full pass through all nine lookups reaches this return; any break skips it and
      // falls through to the error code below.
      return new ActivityHelpBinding((RelativeLayout) rootView, btHelpToFeedBack, btHelpToPhone,
          btToFeedBack, btToPhone, ivFeedBackNewReply, recyclerViewHelper, tvHelp, tvHelpQuestion,
          tvHelpQuestionSub);
    }
    // The numeric id is turned back into a readable resource name, so the exception shows which
    // layout view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
