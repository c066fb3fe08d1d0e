/*
 * Implements ViewBinding with one ImageFilterView root field, which getRoot returns; no other
 * views are exposed.
 */
package com.cynolix.equipment.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

public final class DeviceBannerItemBinding implements ViewBinding {
    @NonNull
    private ImageFilterView rootView;

    @Override
    public @NonNull ImageFilterView getRoot() {
        return rootView;
    }
}
