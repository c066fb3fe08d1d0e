/*
 * Binds a small layout into typed fields: a RelativeLayout root, two text views and an arrow
 * image. bind looks up btContent, ivArrow and tvTitle in that order. It stops at the first missing
 * one and throws a NullPointerException naming it; otherwise it builds the instance through the
 * private constructor.
 */
package com.cynolix.devicex5proi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.devicex5proi.R;

public final class C300DmTextLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btContent;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final TextView tvTitle;

    private C300DmTextLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView btContent,
                                    @NonNull ImageView ivArrow, @NonNull RelativeLayout rlRoot,
                                    @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btContent = btContent;
        this.ivArrow = ivArrow;
        this.rlRoot = rlRoot;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static C300DmTextLayoutBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view ID so a missing view can be reported by name.
        int id;
        missingId:
        {
            id = R.id.btContent;
            TextView btContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btContent == null) {
                break missingId;
            }

            id = R.id.ivArrow;
            ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            // rlRoot is the root view itself, cast rather than looked up. It has no null check and
            // cannot take the missing-ID path, and rlRoot and the private rootView refer to the
            // same object.
            RelativeLayout rlRoot = (RelativeLayout) rootView;

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new C300DmTextLayoutBinding((RelativeLayout) rootView, btContent, ivArrow, rlRoot, tvTitle);
        }
        // Reached only after a break. id still holds the ID of the failed lookup, such as
        // btContent when it was absent, even though ivArrow and tvTitle were never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
