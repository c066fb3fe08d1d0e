/*
 * Binds a two-action dialog layout: two text actions, an image, a title and a body text under a
 * RelativeLayout root. bind looks up each view by id in a fixed order and throws
 * NullPointerException with the first missing id's name, so a layout missing several views reports
 * only the earliest. Callers inflate the view themselves and pass it in. The fields are final and
 * set once in the private constructor.
 */
package com.cynolix.equipment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.equipment.R;

public final class C300iResetDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final ImageView ivReset;

    @NonNull
    public final TextView tvAppUpdateTitle;

    @NonNull
    public final TextView tvResetContent;

    /**
     * Arguments follow field order; bind has already verified each one is non-null.
     */
    private C300iResetDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
            @NonNull TextView btnConfirm, @NonNull ImageView ivReset,
            @NonNull TextView tvAppUpdateTitle, @NonNull TextView tvResetContent) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.ivReset = ivReset;
        this.tvAppUpdateTitle = tvAppUpdateTitle;
        this.tvResetContent = tvResetContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static C300iResetDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before searching, so breaking out leaves the failing view's id for the
        // error message.
        missingId: {
            id = R.id.btnCancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnConfirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.ivReset;
            ImageView ivReset = ViewBindings.findChildViewById(rootView, id);
            if (ivReset == null) {
                break missingId;
            }

            // The same id name, tvAppUpdateTitle, is also bound by the two device-find dialog
            // bindings in this package.
            id = R.id.tvAppUpdateTitle;
            TextView tvAppUpdateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAppUpdateTitle == null) {
                break missingId;
            }

            id = R.id.tvResetContent;
            TextView tvResetContent = ViewBindings.findChildViewById(rootView, id);
            if (tvResetContent == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout; any other root type fails with
            // ClassCastException here.
            return new C300iResetDialogBinding((RelativeLayout) rootView, btnCancel, btnConfirm,
                    ivReset, tvAppUpdateTitle, tvResetContent);
        }
        // Example: if btnConfirm is absent, id stays R.id.btnConfirm and the message ends with
        // id/btnConfirm. The later lookups for ivReset and the texts never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
