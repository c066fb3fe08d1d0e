/*
 * Binds the views of the fragment_reset_pwd layout to typed final fields so callers reach each
 * widget without repeated id lookups. inflate builds the view tree from that layout and hands its
 * root to bind, which finds every required child by id and passes them all to the private
 * constructor; bind can also be called directly on a root that was inflated elsewhere. A binding
 * object never changes after construction. If any required child is absent, bind ends with an
 * exception that names that id instead of returning a partly filled binding.
 */
package com.cynolix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.account.R;
import com.cynolix.smart.view.EditTextWithDelete;
import com.cynolix.smart.view.VerificationCodeInputView;

public final class FragmentResetPwdBinding implements ViewBinding {
  /**
   * The layout's outer RelativeLayout, returned by getRoot; bind also stores this same object in
   * the public verifycode field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btPasswordCountDown;

  @NonNull
  public final TextView btPasswordReset;

  @NonNull
  public final CheckBox checkboxShowPwd;

  @NonNull
  public final EditTextWithDelete editLoginEmail;

  @NonNull
  public final EditTextWithDelete editLoginPhone;

  @NonNull
  public final EditTextWithDelete editLoginPwd;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivLoginMore;

  @NonNull
  public final RelativeLayout rlLoginPwd;

  @NonNull
  public final RelativeLayout rlVerifyEmail;

  @NonNull
  public final RelativeLayout rlVerifyPhone;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvPhoneTips;

  @NonNull
  public final TextView tvPsdloginTitle;

  @NonNull
  public final TextView tvSkipPassWordSet;

  @NonNull
  public final TextView tvSmsCodeTips;

  @NonNull
  public final VerificationCodeInputView verifyEditText;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout verifycode;

  @NonNull
  public final View viewAreaCode;

  /**
   * Private so instances come only from bind, which passes an argument only after its lookup
   * returned non-null.
   */
  private FragmentResetPwdBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btPasswordCountDown, @NonNull TextView btPasswordReset,
      @NonNull CheckBox checkboxShowPwd, @NonNull EditTextWithDelete editLoginEmail,
      @NonNull EditTextWithDelete editLoginPhone, @NonNull EditTextWithDelete editLoginPwd,
      @NonNull ImageView ivCancel, @NonNull ImageView ivLoginMore, @NonNull RelativeLayout rlLoginPwd,
      @NonNull RelativeLayout rlVerifyEmail, @NonNull RelativeLayout rlVerifyPhone,
      @NonNull TextView tvAreaCode, @NonNull TextView tvPhoneTips, @NonNull TextView tvPsdloginTitle,
      @NonNull TextView tvSkipPassWordSet, @NonNull TextView tvSmsCodeTips,
      @NonNull VerificationCodeInputView verifyEditText, @NonNull RelativeLayout verifycode,
      @NonNull View viewAreaCode) {
    this.rootView = rootView;
    this.btPasswordCountDown = btPasswordCountDown;
    this.btPasswordReset = btPasswordReset;
    this.checkboxShowPwd = checkboxShowPwd;
    this.editLoginEmail = editLoginEmail;
    this.editLoginPhone = editLoginPhone;
    this.editLoginPwd = editLoginPwd;
    this.ivCancel = ivCancel;
    this.ivLoginMore = ivLoginMore;
    this.rlLoginPwd = rlLoginPwd;
    this.rlVerifyEmail = rlVerifyEmail;
    this.rlVerifyPhone = rlVerifyPhone;
    this.tvAreaCode = tvAreaCode;
    this.tvPhoneTips = tvPhoneTips;
    this.tvPsdloginTitle = tvPsdloginTitle;
    this.tvSkipPassWordSet = tvSkipPassWordSet;
    this.tvSmsCodeTips = tvSmsCodeTips;
    this.verifyEditText = verifyEditText;
    this.verifycode = verifycode;
    this.viewAreaCode = viewAreaCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent false so the inflater returns the layout root rather than parent,
   * then adds it by hand when asked; parent still supplies layout parameters during inflation and
   * must be non-null whenever attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static FragmentResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reset_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in field order and stops at the first absent one; the root must be a
   * RelativeLayout, otherwise the casts below throw ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public static FragmentResetPwdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Labeled block: each break skips the return and falls through to the error path, with id
    // still holding the view that was not found.
    missingId: {
      id = R.id.btPasswordCountDown;
      TextView btPasswordCountDown = ViewBindings.findChildViewById(rootView, id);
      if (btPasswordCountDown == null) {
        break missingId;
      }

      id = R.id.btPasswordReset;
      TextView btPasswordReset = ViewBindings.findChildViewById(rootView, id);
      if (btPasswordReset == null) {
        break missingId;
      }

      id = R.id.checkboxShowPwd;
      CheckBox checkboxShowPwd = ViewBindings.findChildViewById(rootView, id);
      if (checkboxShowPwd == null) {
        break missingId;
      }

      id = R.id.editLoginEmail;
      EditTextWithDelete editLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (editLoginEmail == null) {
        break missingId;
      }

      id = R.id.editLoginPhone;
      EditTextWithDelete editLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (editLoginPhone == null) {
        break missingId;
      }

      id = R.id.editLoginPwd;
      EditTextWithDelete editLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (editLoginPwd == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivLoginMore;
      ImageView ivLoginMore = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginMore == null) {
        break missingId;
      }

      id = R.id.rlLoginPwd;
      RelativeLayout rlLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (rlLoginPwd == null) {
        break missingId;
      }

      id = R.id.rlVerifyEmail;
      RelativeLayout rlVerifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (rlVerifyEmail == null) {
        break missingId;
      }

      id = R.id.rlVerifyPhone;
      RelativeLayout rlVerifyPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlVerifyPhone == null) {
        break missingId;
      }

      id = R.id.tvAreaCode;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      // The resource id is tv_PhoneTips, spelled differently from the field it fills.
      id = R.id.tv_PhoneTips;
      TextView tvPhoneTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTips == null) {
        break missingId;
      }

      id = R.id.tvPsdloginTitle;
      TextView tvPsdloginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPsdloginTitle == null) {
        break missingId;
      }

      id = R.id.tvSkipPassWordSet;
      TextView tvSkipPassWordSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipPassWordSet == null) {
        break missingId;
      }

      id = R.id.tvSmsCodeTips;
      TextView tvSmsCodeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsCodeTips == null) {
        break missingId;
      }

      id = R.id.verifyEditText;
      VerificationCodeInputView verifyEditText = ViewBindings.findChildViewById(rootView, id);
      if (verifyEditText == null) {
        break missingId;
      }

      // No lookup happens here, so id is left unchanged; it still holds the verifyEditText id
      // until viewAreaCode overwrites it, which is harmless because nothing between can break.
      RelativeLayout verifycode = (RelativeLayout) rootView;

      id = R.id.viewAreaCode;
      View viewAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (viewAreaCode == null) {
        break missingId;
      }

      return new FragmentResetPwdBinding((RelativeLayout) rootView, btPasswordCountDown,
          btPasswordReset, checkboxShowPwd, editLoginEmail, editLoginPhone, editLoginPwd, ivCancel,
          ivLoginMore, rlLoginPwd, rlVerifyEmail, rlVerifyPhone, tvAreaCode, tvPhoneTips,
          tvPsdloginTitle, tvSkipPassWordSet, tvSmsCodeTips, verifyEditText, verifycode,
          viewAreaCode);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so a missing
    // ivCancel is reported by that name rather than by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised at bind time, so a layout lacking a required view fails at once instead of at the
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
