/*
 * Wraps the main layout's root ConstraintLayout with no child fields; bind rejects null with a
 * NullPointerException naming the parameter, and a root of another type fails at the cast.
 */
package com.cynolix.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityMainBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Nothing inside the root is searched, so any children are accepted as they are.
        return new ActivityMainBinding((ConstraintLayout) rootView);
    }
}
