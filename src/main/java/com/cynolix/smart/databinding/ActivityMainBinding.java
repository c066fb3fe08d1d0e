package com.cynolix.smart.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding whose root is a ConstraintLayout. It exposes no child views.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
