/*
 * Binds the views of the fragment_verifycode layout to typed final fields. inflate builds the tree
 * from that layout and passes its root to bind, which finds each required child by id, in field
 * order, and gives them all to the private constructor; bind also accepts a root that was inflated
 * elsewhere. The fields never change once the binding exists. A missing child stops bind with an
 * exception carrying that child's resource name.
 */
package com.cynolix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentVerifycodeBinding implements ViewBinding {
  /**
   * The outer RelativeLayout returned by getRoot; bind stores the same object in verifycode as
   * well.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btPasswordCountDown;

  @NonNull
  public final TextView btPasswordLogin;

  @NonNull
  public final EditTextWithDelete editLoginEmail;

  @NonNull
  public final EditTextWithDelete editLoginPhone;

  @NonNull
  public final ImageView ivLoginMore;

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
  public final TextView tvSmsCodeTips;

  @NonNull
  public final VerificationCodeInputView verifyEditText;

  /**
   * Filled with the root view itself, not through a lookup, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout verifycode;

  @NonNull
  public final View viewAreaCode;

  /**
   * Private: bind is the only caller, and it reaches this call only after every lookup succeeded.
   */
  private FragmentVerifycodeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btPasswordCountDown, @NonNull TextView btPasswordLogin,
      @NonNull EditTextWithDelete editLoginEmail, @NonNull EditTextWithDelete editLoginPhone,
      @NonNull ImageView ivLoginMore, @NonNull RelativeLayout rlVerifyEmail,
      @NonNull RelativeLayout rlVerifyPhone, @NonNull TextView tvAreaCode,
      @NonNull TextView tvPhoneTips, @NonNull TextView tvPsdloginTitle,
      @NonNull TextView tvSmsCodeTips, @NonNull VerificationCodeInputView verifyEditText,
      @NonNull RelativeLayout verifycode, @NonNull View viewAreaCode) {
    this.rootView = rootView;
    this.btPasswordCountDown = btPasswordCountDown;
    this.btPasswordLogin = btPasswordLogin;
    this.editLoginEmail = editLoginEmail;
    this.editLoginPhone = editLoginPhone;
    this.ivLoginMore = ivLoginMore;
    this.rlVerifyEmail = rlVerifyEmail;
    this.rlVerifyPhone = rlVerifyPhone;
    this.tvAreaCode = tvAreaCode;
    this.tvPhoneTips = tvPhoneTips;
    this.tvPsdloginTitle = tvPsdloginTitle;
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
   * Inflating with attachToParent false makes the inflater return the layout root instead of
   * parent; the root is then added by hand when asked, and parent must be non-null in that case.
   */
  @NonNull
  public static FragmentVerifycodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_verifycode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first child whose id is not found; the root must be a RelativeLayout, or the
   * casts throw ClassCastException before any binding is built.
   */
  @NonNull
  public static FragmentVerifycodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any break leaves this labeled block before the return, so control reaches the exception with
    // id still naming the failed lookup.
    missingId: {
      id = R.id.btPasswordCountDown;
      TextView btPasswordCountDown = ViewBindings.findChildViewById(rootView, id);
      if (btPasswordCountDown == null) {
        break missingId;
      }

      id = R.id.btPasswordLogin;
      TextView btPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (btPasswordLogin == null) {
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

      id = R.id.ivLoginMore;
      ImageView ivLoginMore = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginMore == null) {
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

      // The resource id is tv_PhoneTips, which differs in spelling from the tvPhoneTips field.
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

      // No lookup here, so id keeps the verifyEditText value; this cannot be reported, because
      // nothing can break before viewAreaCode sets id again.
      RelativeLayout verifycode = (RelativeLayout) rootView;

      id = R.id.viewAreaCode;
      View viewAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (viewAreaCode == null) {
        break missingId;
      }

      return new FragmentVerifycodeBinding((RelativeLayout) rootView, btPasswordCountDown,
          btPasswordLogin, editLoginEmail, editLoginPhone, ivLoginMore, rlVerifyEmail,
          rlVerifyPhone, tvAreaCode, tvPhoneTips, tvPsdloginTitle, tvSmsCodeTips, verifyEditText,
          verifycode, viewAreaCode);
    }
    // Turns the numeric id into its package:type/entry name so the message names the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
