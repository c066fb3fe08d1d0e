/*
 * Wraps the loading layout's root RelativeLayout with no child fields; bind checks only for null
 * and then casts, so a root of another type fails with ClassCastException.
 */
package com.cynolix.smart.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityLoadingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private ActivityLoadingBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoadingBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // No children are looked up, so the layout's contents are never checked.
        return new ActivityLoadingBinding((RelativeLayout) rootView);
    }
}
