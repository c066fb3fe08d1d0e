/*
 * Meets the ViewBinding contract by keeping one RelativeLayout root field and handing it back from
 * getRoot, with no other views.
 */
package com.cynolix.equipment.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogDmSitAlertBinding implements ViewBinding {
    @NonNull
    private RelativeLayout rootView;

    @Override
    public @NonNull RelativeLayout getRoot() {
        return rootView;
    }
}
