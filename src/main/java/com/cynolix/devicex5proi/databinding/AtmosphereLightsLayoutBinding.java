package com.cynolix.devicex5proi.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding that exposes only its root RelativeLayout and declares no child view fields.
 */
public final class AtmosphereLightsLayoutBinding implements ViewBinding {
    @NonNull
    private RelativeLayout rootView;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
