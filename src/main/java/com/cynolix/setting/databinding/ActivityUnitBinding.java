/*
 * Binds a layout with a RadioGroup, two RadioButtons, a cancel image, a title text and a title
 * button, all under a RelativeLayout root. inflate creates the views, and bind resolves each child
 * by ID in the order the fields are declared. If any child is not found, bind throws a
 * NullPointerException naming the first missing ID. Otherwise the returned object keeps the six
 * references for the caller, alongside the root.
 */
package com.cynolix.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.setting.R;

public final class ActivityUnitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RadioGroup radioGroupUnit;

  /**
   * Both radio buttons are looked up from the root in the same way as the group, so bind does not
   * depend on where they sit inside the tree.
   */
  @NonNull
  public final RadioButton radioUnitEnglish;

  @NonNull
  public final RadioButton radioUnitNormal;

  @NonNull
  public final TextView tvModeSelectTitle;

  @NonNull
  public final Button tvTitle;

  private ActivityUnitBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCancel,
      @NonNull RadioGroup radioGroupUnit, @NonNull RadioButton radioUnitEnglish,
      @NonNull RadioButton radioUnitNormal, @NonNull TextView tvModeSelectTitle,
      @NonNull Button tvTitle) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.radioGroupUnit = radioGroupUnit;
    this.radioUnitEnglish = radioUnitEnglish;
    this.radioUnitNormal = radioUnitNormal;
    this.tvModeSelectTitle = tvModeSelectTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the inflated view parent-based layout params yet
    // returns the view itself; addView attaches it only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitBinding bind(@NonNull View rootView) {
    int id;
    // Example: if the layout has everything except radioUnitNormal, the first three lookups
    // succeed and the fourth returns null. id still equals R.id.radioUnitNormal, so the exception
    // text ends with that ID's resource name.
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.radioGroupUnit;
      RadioGroup radioGroupUnit = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupUnit == null) {
        break missingId;
      }

      id = R.id.radioUnitEnglish;
      RadioButton radioUnitEnglish = ViewBindings.findChildViewById(rootView, id);
      if (radioUnitEnglish == null) {
        break missingId;
      }

      id = R.id.radioUnitNormal;
      RadioButton radioUnitNormal = ViewBindings.findChildViewById(rootView, id);
      if (radioUnitNormal == null) {
        break missingId;
      }

      id = R.id.tvModeSelectTitle;
      TextView tvModeSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvModeSelectTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      Button tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six lookups have succeeded by this point; the root cast throws ClassCastException when
      // the layout's root is not a RelativeLayout.
      return new ActivityUnitBinding((RelativeLayout) rootView, ivCancel, radioGroupUnit,
          radioUnitEnglish, radioUnitNormal, tvModeSelectTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
