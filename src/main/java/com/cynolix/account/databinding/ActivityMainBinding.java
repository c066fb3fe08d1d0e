/*
 * Implements ViewBinding with a ConstraintLayout root, returning the rootView field from getRoot
 * under the narrowed ConstraintLayout type.
 */
package com.cynolix.account.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
