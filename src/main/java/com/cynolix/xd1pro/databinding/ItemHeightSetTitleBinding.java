/*
 * Implements ViewBinding with a TextView as the root returned by getRoot, and declares no other
 * view fields.
 */
package com.cynolix.xd1pro.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemHeightSetTitleBinding implements ViewBinding {
    @NonNull
    private TextView rootView;

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }
}
