/*
 * Binds a found-device dialog layout: a product image, name and title texts, add and decline text
 * actions, and a Space, all under a RelativeLayout root. bind takes an already inflated view,
 * finds the six children in field order and returns the holder. If a child is absent it throws
 * NullPointerException naming the first one. Nothing here inflates, so the dialog code supplies
 * the view.
 */
package com.cynolix.equipment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.equipment.R;

public final class DialogDeviceFindBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btAddDevice;

    @NonNull
    public final TextView btNotAddDevice;

    @NonNull
    public final ImageView ivFindDevicePrd;

    @NonNull
    public final TextView tvAppUpdateTitle;

    @NonNull
    public final TextView tvFindDeviceName;

    /**
     * The Space is bound as well, so removing it from the layout makes bind fail even though it
     * draws nothing.
     */
    @NonNull
    public final Space viewSpace;

    /**
     * Reached only from bind, once every lookup has succeeded.
     */
    private DialogDeviceFindBinding(@NonNull RelativeLayout rootView, @NonNull TextView btAddDevice,
            @NonNull TextView btNotAddDevice, @NonNull ImageView ivFindDevicePrd,
            @NonNull TextView tvAppUpdateTitle, @NonNull TextView tvFindDeviceName,
            @NonNull Space viewSpace) {
        this.rootView = rootView;
        this.btAddDevice = btAddDevice;
        this.btNotAddDevice = btNotAddDevice;
        this.ivFindDevicePrd = ivFindDevicePrd;
        this.tvAppUpdateTitle = tvAppUpdateTitle;
        this.tvFindDeviceName = tvFindDeviceName;
        this.viewSpace = viewSpace;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDeviceFindBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so the break leaves the failing view's id for the error
        // text.
        missingId: {
            id = R.id.btAddDevice;
            TextView btAddDevice = ViewBindings.findChildViewById(rootView, id);
            if (btAddDevice == null) {
                break missingId;
            }

            id = R.id.btNotAddDevice;
            TextView btNotAddDevice = ViewBindings.findChildViewById(rootView, id);
            if (btNotAddDevice == null) {
                break missingId;
            }

            id = R.id.ivFindDevicePrd;
            ImageView ivFindDevicePrd = ViewBindings.findChildViewById(rootView, id);
            if (ivFindDevicePrd == null) {
                break missingId;
            }

            id = R.id.tvAppUpdateTitle;
            TextView tvAppUpdateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAppUpdateTitle == null) {
                break missingId;
            }

            id = R.id.tvFindDeviceName;
            TextView tvFindDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvFindDeviceName == null) {
                break missingId;
            }

            id = R.id.viewSpace;
            Space viewSpace = ViewBindings.findChildViewById(rootView, id);
            if (viewSpace == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout; a different root type throws ClassCastException.
            return new DialogDeviceFindBinding((RelativeLayout) rootView, btAddDevice, btNotAddDevice,
                    ivFindDevicePrd, tvAppUpdateTitle, tvFindDeviceName, viewSpace);
        }
        // Example: if only viewSpace is missing, the five earlier checks pass and the message ends
        // in id/viewSpace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
