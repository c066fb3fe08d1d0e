/*
 * Binds the light-mode fragment layout: a RelativeLayout root containing a single RecyclerView.
 * inflate creates the tree from R.layout.fragment_xd1_light_mode, attaches it only on request, and
 * returns bind's result. bind throws a NullPointerException if the RecyclerView id is not found.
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

import com.cynolix.xd1pro.R;

public final class FragmentXd1LightModeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RecyclerView recyclerViewLightMode;

    private FragmentXd1LightModeBinding(@NonNull RelativeLayout rootView,
                                        @NonNull RecyclerView recyclerViewLightMode) {
        this.rootView = rootView;
        this.recyclerViewLightMode = recyclerViewLightMode;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false, because attaching calls addView on it.
     */
    @NonNull
    public static FragmentXd1LightModeBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The view is inflated detached and then added explicitly, so root is always the inflated
        // layout root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_xd1_light_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentXd1LightModeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
        // This is the only required child, so a failure here always reports recyclerViewLightMode.
        id = R.id.recyclerViewLightMode;
        RecyclerView recyclerViewLightMode = ViewBindings.findChildViewById(rootView, id);
        if (recyclerViewLightMode == null) {
            break missingId;
        }

        // The root must be a RelativeLayout, or this cast throws ClassCastException.
        return new FragmentXd1LightModeBinding((RelativeLayout) rootView, recyclerViewLightMode);
        }
        // This line is reached only through the break above, with id still set to
        // R.id.recyclerViewLightMode.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
