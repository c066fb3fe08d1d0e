/*
 * Binds a fragment layout made of a color palette view and a RecyclerView under a RelativeLayout
 * root. inflate creates the layout from R.layout.fragment_colors, attaches it to parent only on
 * request, and hands it to bind. bind finds both children by id or throws, naming the first one
 * missing.
 */
package com.cynolix.devicex5proi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.devicex5proi.R;
import com.cynolix.smart.view.RoundColorPaletteHSV360;

public final class FragmentColorsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundColorPaletteHSV360 colorPickerView;

  @NonNull
  public final RecyclerView recyclerViewColor;

  private FragmentColorsBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundColorPaletteHSV360 colorPickerView,
      @NonNull RecyclerView recyclerViewColor) {
    this.rootView = rootView;
    this.colorPickerView = colorPickerView;
    this.recyclerViewColor = recyclerViewColor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentColorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is the layout's own root and not
    // parent; when parent is given, it still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_colors, parent, false);
    // When attachToParent is true, parent must be non-null; the view is added as parent's last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing child throws while root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentColorsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.colorPickerView;
      RoundColorPaletteHSV360 colorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewColor;
      RecyclerView recyclerViewColor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewColor == null) {
        break missingId;
      }

      return new FragmentColorsBinding((RelativeLayout) rootView, colorPickerView,
          recyclerViewColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
