/*
 * Implements ViewBinding by returning its rootView field from getRoot, and declares no child view
 * fields or factory methods.
 */
package com.cynolix.xd1pro.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemAddDiyHeightBinding implements ViewBinding {
    @NonNull
    private RelativeLayout rootView;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
