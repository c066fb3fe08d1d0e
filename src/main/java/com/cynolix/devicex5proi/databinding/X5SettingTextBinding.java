/*
 * Exposes only its RelativeLayout root via getRoot, returned as RelativeLayout so callers can use
 * it without casting.
 */
package com.cynolix.devicex5proi.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class X5SettingTextBinding implements ViewBinding {
    @NonNull
    private RelativeLayout rootView;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
