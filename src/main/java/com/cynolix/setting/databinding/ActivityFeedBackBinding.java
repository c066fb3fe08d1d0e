/*
 * Wraps the inflated feedback-form layout in an object that holds typed references to its views,
 * so callers reach them through fields instead of repeated id lookups. Both inflate methods
 * inflate the layout and hand the new root to bind. bind resolves the nineteen required children
 * by id in a fixed order and calls the private constructor only when all of them are found. A
 * missing child ends binding with an exception naming its id, so no field is ever null. Each field
 * is final and set once, which ties the object to the single view tree it was built from.
 */
package com.cynolix.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.setting.R;
import com.cynolix.smart.view.ScrollEditText;

public final class ActivityFeedBackBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to RelativeLayout, so a tree whose top element
   * is another type fails with ClassCastException instead of the missing-view message.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btFeedBackDeviceType;

  @NonNull
  public final RelativeLayout cardViewFeedBackAccount;

  @NonNull
  public final RelativeLayout cardViewFeedBackContent;

  @NonNull
  public final CheckBox checkboxApplog;

  @NonNull
  public final ConstraintLayout constraintLayoutFeedBack;

  /**
   * The element with this id must be a ScrollEditText or a subclass of it, or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final ScrollEditText editFeedBackContent;

  @NonNull
  public final EditText editTextUserPhone;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivFeedbackArrow;

  @NonNull
  public final RecyclerView recyclerViewFeedBack;

  @NonNull
  public final RecyclerView recyclerViewMediaEdit;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvFeedBackSumbit;

  @NonNull
  public final TextView tvFeedbackAccountTitle;

  @NonNull
  public final TextView tvFeedbackListTitle;

  @NonNull
  public final TextView tvLog;

  @NonNull
  public final TextView tvMediaCount;

  @NonNull
  public final TextView tvSelectedName;

  /**
   * Typed as Button despite its prefix; bind assigns the found view to a Button local, so the
   * layout element must be a Button.
   */
  @NonNull
  public final Button tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and bind calls this only after every
   * lookup has returned a view.
   */
  private ActivityFeedBackBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btFeedBackDeviceType, @NonNull RelativeLayout cardViewFeedBackAccount,
      @NonNull RelativeLayout cardViewFeedBackContent, @NonNull CheckBox checkboxApplog,
      @NonNull ConstraintLayout constraintLayoutFeedBack,
      @NonNull ScrollEditText editFeedBackContent, @NonNull EditText editTextUserPhone,
      @NonNull ImageView ivCancel, @NonNull ImageView ivFeedbackArrow,
      @NonNull RecyclerView recyclerViewFeedBack, @NonNull RecyclerView recyclerViewMediaEdit,
      @NonNull TextView tvContentTitle, @NonNull TextView tvFeedBackSumbit,
      @NonNull TextView tvFeedbackAccountTitle, @NonNull TextView tvFeedbackListTitle,
      @NonNull TextView tvLog, @NonNull TextView tvMediaCount, @NonNull TextView tvSelectedName,
      @NonNull Button tvTitle) {
    this.rootView = rootView;
    this.btFeedBackDeviceType = btFeedBackDeviceType;
    this.cardViewFeedBackAccount = cardViewFeedBackAccount;
    this.cardViewFeedBackContent = cardViewFeedBackContent;
    this.checkboxApplog = checkboxApplog;
    this.constraintLayoutFeedBack = constraintLayoutFeedBack;
    this.editFeedBackContent = editFeedBackContent;
    this.editTextUserPhone = editTextUserPhone;
    this.ivCancel = ivCancel;
    this.ivFeedbackArrow = ivFeedbackArrow;
    this.recyclerViewFeedBack = recyclerViewFeedBack;
    this.recyclerViewMediaEdit = recyclerViewMediaEdit;
    this.tvContentTitle = tvContentTitle;
    this.tvFeedBackSumbit = tvFeedBackSumbit;
    this.tvFeedbackAccountTitle = tvFeedbackAccountTitle;
    this.tvFeedbackListTitle = tvFeedbackListTitle;
    this.tvLog = tvLog;
    this.tvMediaCount = tvMediaCount;
    this.tvSelectedName = tvSelectedName;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use RelativeLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false, so the inflater uses it only to build the root's layout
    // parameters and attaching is done by hand below; a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing, the exception comes after the root
    // was already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btFeedBackDeviceType;
      // findChildViewById is generic, so its result is cast to the local's type here; a view with
      // the right id but another class throws ClassCastException rather than counting as missing.
      Button btFeedBackDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (btFeedBackDeviceType == null) {
        break missingId;
      }

      id = R.id.cardViewFeedBackAccount;
      RelativeLayout cardViewFeedBackAccount = ViewBindings.findChildViewById(rootView, id);
      if (cardViewFeedBackAccount == null) {
        break missingId;
      }

      id = R.id.cardViewFeedBackContent;
      RelativeLayout cardViewFeedBackContent = ViewBindings.findChildViewById(rootView, id);
      if (cardViewFeedBackContent == null) {
        break missingId;
      }

      id = R.id.checkboxApplog;
      CheckBox checkboxApplog = ViewBindings.findChildViewById(rootView, id);
      if (checkboxApplog == null) {
        break missingId;
      }

      id = R.id.constraintLayoutFeedBack;
      ConstraintLayout constraintLayoutFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutFeedBack == null) {
        break missingId;
      }

      id = R.id.editFeedBackContent;
      ScrollEditText editFeedBackContent = ViewBindings.findChildViewById(rootView, id);
      if (editFeedBackContent == null) {
        break missingId;
      }

      id = R.id.editTextUserPhone;
      EditText editTextUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (editTextUserPhone == null) {
        break missingId;
      }

      // The order fixes which id is reported: with ivCancel and tvLog both absent, this break
      // fires first and tvLog is never looked up, so the message names only ivCancel.
      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivFeedbackArrow;
      ImageView ivFeedbackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackArrow == null) {
        break missingId;
      }

      id = R.id.recyclerViewFeedBack;
      RecyclerView recyclerViewFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFeedBack == null) {
        break missingId;
      }

      id = R.id.recyclerViewMediaEdit;
      RecyclerView recyclerViewMediaEdit = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMediaEdit == null) {
        break missingId;
      }

      id = R.id.tvContentTitle;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tvFeedBackSumbit;
      TextView tvFeedBackSumbit = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedBackSumbit == null) {
        break missingId;
      }

      id = R.id.tvFeedbackAccountTitle;
      TextView tvFeedbackAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackAccountTitle == null) {
        break missingId;
      }

      id = R.id.tvFeedbackListTitle;
      TextView tvFeedbackListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackListTitle == null) {
        break missingId;
      }

      id = R.id.tvLog;
      TextView tvLog = ViewBindings.findChildViewById(rootView, id);
      if (tvLog == null) {
        break missingId;
      }

      id = R.id.tvMediaCount;
      TextView tvMediaCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaCount == null) {
        break missingId;
      }

      id = R.id.tvSelectedName;
      TextView tvSelectedName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      Button tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen locals are non-null, which is what the @NonNull on each
      // field relies on.
      return new ActivityFeedBackBinding((RelativeLayout) rootView, btFeedBackDeviceType,
          cardViewFeedBackAccount, cardViewFeedBackContent, checkboxApplog,
          constraintLayoutFeedBack, editFeedBackContent, editTextUserPhone, ivCancel,
          ivFeedbackArrow, recyclerViewFeedBack, recyclerViewMediaEdit, tvContentTitle,
          tvFeedBackSumbit, tvFeedbackAccountTitle, tvFeedbackListTitle, tvLog, tvMediaCount,
          tvSelectedName, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, giving package, type and
    // entry, so the message names the view as it is written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that catch this learn only the first absent view, even when later ones are missing
    // too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
