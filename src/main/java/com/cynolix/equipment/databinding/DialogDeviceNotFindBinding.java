/*
 * Binds a dialog layout with a retry text action, a NestedScrollView, title and body texts, and
 * two Space views under a RelativeLayout root. bind receives the inflated root, resolves the six
 * children by id in field order, and throws NullPointerException carrying the resource name of the
 * first missing one. The holder keeps final references, so callers use the fields directly instead
 * of searching again.
 */
package com.cynolix.equipment.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.equipment.R;

public final class DialogDeviceNotFindBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btNotFindRetry;

    /**
     * Children are found through the whole subtree under the root, so views nested inside this
     * scroll view still resolve.
     */
    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final TextView tvAppUpdateTitle;

    @NonNull
    public final TextView tvUpdateContent;

    @NonNull
    public final Space viewSpace;

    /**
     * Both Space views are required; if either one is missing, bind stops.
     */
    @NonNull
    public final Space viewSpace1;

    /**
     * Private; only bind constructs it, passing views in field order.
     */
    private DialogDeviceNotFindBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView btNotFindRetry, @NonNull NestedScrollView nestedScrollView,
            @NonNull TextView tvAppUpdateTitle, @NonNull TextView tvUpdateContent,
            @NonNull Space viewSpace, @NonNull Space viewSpace1) {
        this.rootView = rootView;
        this.btNotFindRetry = btNotFindRetry;
        this.nestedScrollView = nestedScrollView;
        this.tvAppUpdateTitle = tvAppUpdateTitle;
        this.tvUpdateContent = tvUpdateContent;
        this.viewSpace = viewSpace;
        this.viewSpace1 = viewSpace1;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDeviceNotFindBinding bind(@NonNull View rootView) {
        int id;
        // On break, id still names the view whose lookup returned null.
        missingId: {
            id = R.id.btNotFindRetry;
            TextView btNotFindRetry = ViewBindings.findChildViewById(rootView, id);
            if (btNotFindRetry == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.tvAppUpdateTitle;
            TextView tvAppUpdateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAppUpdateTitle == null) {
                break missingId;
            }

            id = R.id.tvUpdateContent;
            TextView tvUpdateContent = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateContent == null) {
                break missingId;
            }

            id = R.id.viewSpace;
            Space viewSpace = ViewBindings.findChildViewById(rootView, id);
            if (viewSpace == null) {
                break missingId;
            }

            id = R.id.viewSpace1;
            Space viewSpace1 = ViewBindings.findChildViewById(rootView, id);
            if (viewSpace1 == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout before being stored.
            return new DialogDeviceNotFindBinding((RelativeLayout) rootView, btNotFindRetry,
                    nestedScrollView, tvAppUpdateTitle, tvUpdateContent, viewSpace, viewSpace1);
        }
        // Example: with viewSpace1 absent the first five lookups succeed, id stays
        // R.id.viewSpace1, and the message ends in id/viewSpace1.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
