/*
 * Holds a RelativeLayout root field and returns it from getRoot to meet the ViewBinding interface.
 */
package com.cynolix.devicex5proi.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityHomeToolEditBinding implements ViewBinding {

    @NonNull
    private RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
