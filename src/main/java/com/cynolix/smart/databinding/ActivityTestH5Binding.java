/*
 * Binds the test layout's root RelativeLayout together with two buttons and one image view. The
 * inflate overloads inflate the layout without attaching it, optionally add it to the parent, and
 * then pass it to bind. bind looks up bt0, bt1 and ivCar3D in that order and either builds the
 * binding or throws naming the first id it could not find.
 */
package com.cynolix.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.smart.R;

/**
 * Every field is set once, from bind's successful lookups, and never changes.
 */
public final class ActivityTestH5Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final Button bt0;

    @NonNull
    public final Button bt1;

    @NonNull
    public final ImageView ivCar3D;

    private ActivityTestH5Binding(@NonNull RelativeLayout rootView, @NonNull Button bt0, @NonNull Button bt1,
            @NonNull ImageView ivCar3D) {
        this.rootView = rootView;
        this.bt0 = bt0;
        this.bt1 = bt1;
        this.ivCar3D = ivCar3D;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTestH5Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated tree is not attached and gets no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTestH5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps inflate returning the layout's own top view rather than parent,
        // which bind needs in order to cast it to RelativeLayout.
        View root = inflater.inflate(R.layout.activity_test_h5, parent, false);
        // A true attachToParent with a null parent fails when addView is called.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTestH5Binding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id;
        // A break leaves id at the failing lookup. For example, with bt0 and bt1 present but
        // ivCar3D absent, id ends as R.id.ivCar3D.
        missingId: {
            id = R.id.bt0;
            Button bt0 = ViewBindings.findChildViewById(rootView, id);
            if (bt0 == null) {
                break missingId;
            }

            id = R.id.bt1;
            Button bt1 = ViewBindings.findChildViewById(rootView, id);
            if (bt1 == null) {
                break missingId;
            }

            id = R.id.ivCar3D;
            ImageView ivCar3D = ViewBindings.findChildViewById(rootView, id);
            if (ivCar3D == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails here with ClassCastException, even after
            // all three lookups succeed.
            return new ActivityTestH5Binding((RelativeLayout) rootView, bt0, bt1, ivCar3D);
        }
        // The message carries that id's resource name, not its raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
