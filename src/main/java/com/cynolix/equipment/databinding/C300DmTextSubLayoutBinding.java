/*
 * Gives typed access to an inflated row with title, subtitle, content text and an arrow image
 * under a RelativeLayout root. bind runs four lookups in field order and quits at the first
 * missing one, throwing with its resource name. When all four are found it builds the holder.
 * There is no inflate of its own, so the caller supplies the view.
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

public final class C300DmTextSubLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as TextView, so the generic findChildViewById result is cast at assignment. A view
     * of another type under this id fails with ClassCastException there.
     */
    @NonNull
    public final TextView btContent;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final TextView tvSub;

    @NonNull
    public final TextView tvTitle;

    private C300DmTextSubLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView btContent,
            @NonNull ImageView ivArrow, @NonNull TextView tvSub, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btContent = btContent;
        this.ivArrow = ivArrow;
        this.tvSub = tvSub;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static C300DmTextSubLayoutBinding bind(@NonNull View rootView) {
        int id;
        // A break lands after this block with id still naming the view that was not found.
        missingId: {
            id = R.id.btContent;
            TextView btContent = ViewBindings.findChildViewById(rootView, id);
            if (btContent == null) {
                break missingId;
            }

            id = R.id.ivArrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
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

            // Arguments follow field order, and the root is cast to RelativeLayout.
            return new C300DmTextSubLayoutBinding((RelativeLayout) rootView, btContent, ivArrow, tvSub,
                    tvTitle);
        }
        // getResourceName gives the id's full name; for example, the message ends in id/ivArrow
        // when the arrow is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
