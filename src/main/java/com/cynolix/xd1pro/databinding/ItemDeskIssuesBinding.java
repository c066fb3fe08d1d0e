/*
 * Implements ViewBinding with a LinearLayout root returned by getRoot, and declares no child view
 * fields or factory methods.
 */
package com.cynolix.xd1pro.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemDeskIssuesBinding implements ViewBinding {
    @NonNull
    private LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
