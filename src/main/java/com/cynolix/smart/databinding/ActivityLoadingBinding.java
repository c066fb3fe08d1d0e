package com.cynolix.smart.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding whose root is a RelativeLayout. It exposes no child views.
 */
public final class ActivityLoadingBinding implements ViewBinding {
    @NonNull
    private RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
