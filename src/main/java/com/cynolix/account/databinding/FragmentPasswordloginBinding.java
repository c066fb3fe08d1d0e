/*
 * Binds the fragment_passwordlogin layout: a RelativeLayout root, also exposed as passwordLogin,
 * plus eleven children found by id. Two of those children, the phone and password fields, are
 * EditTextWithDelete views. inflate creates the tree, optionally attaches it, and calls bind. bind
 * looks the children up in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first id it did not find.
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

public final class FragmentPasswordloginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btPasswordLogin;

  @NonNull
  public final CheckBox checkboxShowPwd;

  @NonNull
  public final EditTextWithDelete editLoginPhone;

  @NonNull
  public final EditTextWithDelete editLoginPwd;

  @NonNull
  public final ImageView ivLoginMore;

  /**
   * Same object as rootView: bind casts the root for this field instead of looking up a child.
   */
  @NonNull
  public final RelativeLayout passwordLogin;

  @NonNull
  public final RelativeLayout rlLoginPhone;

  @NonNull
  public final RelativeLayout rlLoginPwd;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvResetPwd;

  @NonNull
  public final TextView tvToSmsCodeLogin;

  /**
   * Held as a plain View, so any view type with id viewAreaCode satisfies bind, but callers must
   * cast to use type-specific methods.
   */
  @NonNull
  public final View viewAreaCode;

  private FragmentPasswordloginBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btPasswordLogin, @NonNull CheckBox checkboxShowPwd,
      @NonNull EditTextWithDelete editLoginPhone, @NonNull EditTextWithDelete editLoginPwd,
      @NonNull ImageView ivLoginMore, @NonNull RelativeLayout passwordLogin,
      @NonNull RelativeLayout rlLoginPhone, @NonNull RelativeLayout rlLoginPwd,
      @NonNull TextView tvAreaCode, @NonNull TextView tvResetPwd,
      @NonNull TextView tvToSmsCodeLogin, @NonNull View viewAreaCode) {
    this.rootView = rootView;
    this.btPasswordLogin = btPasswordLogin;
    this.checkboxShowPwd = checkboxShowPwd;
    this.editLoginPhone = editLoginPhone;
    this.editLoginPwd = editLoginPwd;
    this.ivLoginMore = ivLoginMore;
    this.passwordLogin = passwordLogin;
    this.rlLoginPhone = rlLoginPhone;
    this.rlLoginPwd = rlLoginPwd;
    this.tvAreaCode = tvAreaCode;
    this.tvResetPwd = tvResetPwd;
    this.tvToSmsCodeLogin = tvToSmsCodeLogin;
    this.viewAreaCode = viewAreaCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand. A non-null parent still supplies layout
    // params. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_passwordlogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordloginBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups follow field order; with editLoginPwd and tvAreaCode both missing, the message
      // names editLoginPwd.
      id = R.id.btPasswordLogin;
      TextView btPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (btPasswordLogin == null) {
        break missingId;
      }

      id = R.id.checkboxShowPwd;
      CheckBox checkboxShowPwd = ViewBindings.findChildViewById(rootView, id);
      if (checkboxShowPwd == null) {
        break missingId;
      }

      id = R.id.editLoginPhone;
      // The layout view with this id must be an EditTextWithDelete or a subclass, or the
      // assignment throws ClassCastException.
      EditTextWithDelete editLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (editLoginPhone == null) {
        break missingId;
      }

      id = R.id.editLoginPwd;
      EditTextWithDelete editLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (editLoginPwd == null) {
        break missingId;
      }

      id = R.id.ivLoginMore;
      ImageView ivLoginMore = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginMore == null) {
        break missingId;
      }

      // The root is cast midway through the checks. A non-RelativeLayout root throws
      // ClassCastException only if the first five children were found; if one of them is missing,
      // the NullPointerException comes first.
      RelativeLayout passwordLogin = (RelativeLayout) rootView;

      id = R.id.rlLoginPhone;
      RelativeLayout rlLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlLoginPhone == null) {
        break missingId;
      }

      id = R.id.rlLoginPwd;
      RelativeLayout rlLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (rlLoginPwd == null) {
        break missingId;
      }

      id = R.id.tvAreaCode;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tvResetPwd;
      TextView tvResetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPwd == null) {
        break missingId;
      }

      id = R.id.tvToSmsCodeLogin;
      TextView tvToSmsCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvToSmsCodeLogin == null) {
        break missingId;
      }

      id = R.id.viewAreaCode;
      View viewAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (viewAreaCode == null) {
        break missingId;
      }

      // rootView is cast again and is the same object as passwordLogin.
      return new FragmentPasswordloginBinding((RelativeLayout) rootView, btPasswordLogin,
          checkboxShowPwd, editLoginPhone, editLoginPwd, ivLoginMore, passwordLogin, rlLoginPhone,
          rlLoginPwd, tvAreaCode, tvResetPwd, tvToSmsCodeLogin, viewAreaCode);
    }
    // id holds the last id tried, which is the missing one, expanded to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
