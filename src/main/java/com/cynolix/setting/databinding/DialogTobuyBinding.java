/*
 * Binds the purchase dialog layout, whose root is a LinearLayout. bind looks up five clickable
 * children in field order and builds an instance only if all exist; otherwise it throws naming the
 * first missing ID. There is no inflate method, so callers inflate the layout themselves before
 * calling bind.
 */
package com.cynolix.setting.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.setting.R;

/**
 * 对话框布局对应的视图
 */
public final class DialogTobuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite the bt prefix, this is a LinearLayoutCompat container, and the view at this ID must
   * have that type.
   */
  @NonNull
  public final LinearLayoutCompat btIconCamera;

  /**
   * A TextView, not a Button; any click handling relies on the TextView itself.
   */
  @NonNull
  public final TextView btIconCancel;

  @NonNull
  public final LinearLayout btIconPhone;

  @NonNull
  public final TextView btTobuyJd;

  @NonNull
  public final TextView btTobuyTmall;

  private DialogTobuyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat btIconCamera, @NonNull TextView btIconCancel,
      @NonNull LinearLayout btIconPhone, @NonNull TextView btTobuyJd,
      @NonNull TextView btTobuyTmall) {
    this.rootView = rootView;
    this.btIconCamera = btIconCamera;
    this.btIconCancel = btIconCancel;
    this.btIconPhone = btIconPhone;
    this.btTobuyJd = btTobuyJd;
    this.btTobuyTmall = btTobuyTmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The five lookups run in declaration order, so a layout missing both btIconPhone and
   * btTobuyTmall reports btIconPhone.
   */
  @NonNull
  public static DialogTobuyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btIconCamera;
      LinearLayoutCompat btIconCamera = ViewBindings.findChildViewById(rootView, id);
      if (btIconCamera == null) {
        break missingId;
      }

      id = R.id.btIconCancel;
      TextView btIconCancel = ViewBindings.findChildViewById(rootView, id);
      if (btIconCancel == null) {
        break missingId;
      }

      id = R.id.btIconPhone;
      LinearLayout btIconPhone = ViewBindings.findChildViewById(rootView, id);
      if (btIconPhone == null) {
        break missingId;
      }

      id = R.id.btTobuyJd;
      TextView btTobuyJd = ViewBindings.findChildViewById(rootView, id);
      if (btTobuyJd == null) {
        break missingId;
      }

      id = R.id.btTobuyTmall;
      TextView btTobuyTmall = ViewBindings.findChildViewById(rootView, id);
      if (btTobuyTmall == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching the field type; a layout with a different top
      // element fails here.
      return new DialogTobuyBinding((LinearLayout) rootView, btIconCamera, btIconCancel, btIconPhone,
          btTobuyJd, btTobuyTmall);
    }
    // Only a break from the labeled block reaches this point, with id holding the ID whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
