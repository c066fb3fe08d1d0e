/*
 * Wraps a layout whose RelativeLayout root has no child views bound, so getRoot is the only
 * accessor.
 */
package com.cynolix.devicex5proi.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AtmosphereLightsLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private AtmosphereLightsLayoutBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AtmosphereLightsLayoutBinding bind(@NonNull View rootView) {
        // The explicit check names the null argument; with no IDs to look up, the RelativeLayout
        // cast is the only other check.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new AtmosphereLightsLayoutBinding((RelativeLayout) rootView);
    }
}
