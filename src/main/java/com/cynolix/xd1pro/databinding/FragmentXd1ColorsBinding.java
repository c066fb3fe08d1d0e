/*
 * Binds the colours fragment layout: a RelativeLayout root holding a RoundColorPaletteHSV360
 * picker and a RecyclerView. inflate builds the tree from R.layout.fragment_xd1_colors, adds it to
 * the parent only when asked, and passes it to bind. bind resolves the two children by id and
 * throws a NullPointerException naming the first one missing.
 */
package com.cynolix.xd1pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.smart.view.RoundColorPaletteHSV360;
import com.cynolix.xd1pro.R;

public final class FragmentXd1ColorsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RoundColorPaletteHSV360 colorPickerView;
    @NonNull
    public final RecyclerView recyclerViewColor;

    private FragmentXd1ColorsBinding(@NonNull RelativeLayout rootView,
                                     @NonNull RoundColorPaletteHSV360 colorPickerView,
                                     @NonNull RecyclerView recyclerViewColor) {
        this.rootView = rootView;
        this.colorPickerView = colorPickerView;
        this.recyclerViewColor = recyclerViewColor;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * A true attachToParent with a null parent throws from addView, so callers attaching must
     * supply a parent.
     */
    @NonNull
    public static FragmentXd1ColorsBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The layout is inflated detached, with attachToParent false. The parent is used only to
        // resolve layout parameters, and attaching happens separately below.
        View root = inflater.inflate(R.layout.fragment_xd1_colors, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentXd1ColorsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
        // Lookup order is picker, then list. The first absent id stops the search and is the one
        // reported.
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

        // Both lookups succeeded. The root is cast to RelativeLayout, which throws
        // ClassCastException if the layout root is another type.
        return new FragmentXd1ColorsBinding((RelativeLayout) rootView, colorPickerView,
                recyclerViewColor);
        }
        // Example: a tree missing recyclerViewColor leaves id equal to R.id.recyclerViewColor, and
        // the message ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
