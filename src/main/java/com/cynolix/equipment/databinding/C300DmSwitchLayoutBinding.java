/*
 * Gives typed access to an already inflated row holding a switch with title and subtitle texts
 * under a RelativeLayout root. bind checks the three children in field order and throws
 * NullPointerException naming the first one absent. There is no inflate here, so callers pass in a
 * view that was inflated elsewhere.
 */
package com.cynolix.equipment.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.equipment.R;

public final class C300DmSwitchLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SwitchCompat checkboxSysNotify;

    @NonNull
    public final TextView tvSub;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, after all three views have been found.
     */
    private C300DmSwitchLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull SwitchCompat checkboxSysNotify, @NonNull TextView tvSub,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.checkboxSysNotify = checkboxSysNotify;
        this.tvSub = tvSub;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static C300DmSwitchLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup so that a break leaves it on the missing view. For
        // example, if tvSub is absent, the tvTitle lookup never runs.
        missingId: {
            id = R.id.checkboxSysNotify;
            SwitchCompat checkboxSysNotify = ViewBindings.findChildViewById(rootView, id);
            if (checkboxSysNotify == null) {
                break missingId;
            }

            id = R.id.tvSub;
            TextView tvSub = ViewBindings.findChildViewById(rootView, id);
            if (tvSub == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed in is not a RelativeLayout.
            return new C300DmSwitchLayoutBinding((RelativeLayout) rootView, checkboxSysNotify, tvSub,
                    tvTitle);
        }
        // getResourceName gives the full resource name, so the message ends in
        // id/checkboxSysNotify, id/tvSub or id/tvTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
