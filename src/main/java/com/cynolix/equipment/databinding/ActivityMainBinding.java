/*
 * Implements ViewBinding with a single ConstraintLayout root field, which getRoot returns as the
 * binding's top-level view.
 */
package com.cynolix.equipment.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootView;

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }
}
