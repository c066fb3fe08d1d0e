/*
 * Binds the phone call prompt dialog: it offers no inflate method, so the caller must already hold
 * the dialog's inflated root and pass it to bind. bind finds two buttons, a LinearLayout container
 * and three text views under a RelativeLayout root, checked in field order. It returns a complete
 * instance, or throws naming the first missing ID.
 */
package com.cynolix.setting.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.setting.R;

/**
 * 拨打电话提示框布局对应的视图
 */
public final class DialogCallPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btCallPhone;

  @NonNull
  public final Button btCallPhoneCancel;

  /**
   * A LinearLayout container, not a text or button view; the layout's view at this ID must be a
   * LinearLayout for bind to succeed.
   */
  @NonNull
  public final LinearLayout llCallPhone;

  @NonNull
  public final TextView tvCallPhoneNumber;

  @NonNull
  public final TextView tvHotLineTitle;

  @NonNull
  public final TextView tvPhonePrompt;

  private DialogCallPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btCallPhone, @NonNull Button btCallPhoneCancel,
      @NonNull LinearLayout llCallPhone, @NonNull TextView tvCallPhoneNumber,
      @NonNull TextView tvHotLineTitle, @NonNull TextView tvPhonePrompt) {
    this.rootView = rootView;
    this.btCallPhone = btCallPhone;
    this.btCallPhoneCancel = btCallPhoneCancel;
    this.llCallPhone = llCallPhone;
    this.tvCallPhoneNumber = tvCallPhoneNumber;
    this.tvHotLineTitle = tvHotLineTitle;
    this.tvPhonePrompt = tvPhonePrompt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Takes a View that is already inflated and does not attach or inflate anything itself; the
   * caller owns creating the view and showing it in a dialog.
   */
  @NonNull
  public static DialogCallPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The label lets any failed lookup skip the constructor call and jump straight to the error
    // report, with id already set to the missing view's ID.
    missingId: {
      id = R.id.btCallPhone;
      Button btCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (btCallPhone == null) {
        break missingId;
      }

      id = R.id.btCallPhoneCancel;
      Button btCallPhoneCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCallPhoneCancel == null) {
        break missingId;
      }

      id = R.id.llCallPhone;
      LinearLayout llCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (llCallPhone == null) {
        break missingId;
      }

      id = R.id.tvCallPhoneNumber;
      TextView tvCallPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCallPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvHotLineTitle;
      TextView tvHotLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHotLineTitle == null) {
        break missingId;
      }

      id = R.id.tvPhonePrompt;
      TextView tvPhonePrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonePrompt == null) {
        break missingId;
      }

      // All six children were found at this point; only the cast of the root to RelativeLayout can
      // still fail.
      return new DialogCallPhoneBinding((RelativeLayout) rootView, btCallPhone, btCallPhoneCancel,
          llCallPhone, tvCallPhoneNumber, tvHotLineTitle, tvPhonePrompt);
    }
    // Converts the numeric ID left in id into a readable resource name, so the exception
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
