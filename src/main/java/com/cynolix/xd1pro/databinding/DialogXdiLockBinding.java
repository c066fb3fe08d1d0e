/*
 * Binds a dialog layout with a RelativeLayout root holding an icon, a title, a prompt label and a
 * next button. bind resolves each child by id in a fixed order and throws a NullPointerException
 * naming the first missing one. On success it builds the binding with the root also stored as
 * rlAnim. getRoot hands back the root passed to bind.
 */
package com.cynolix.xd1pro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.xd1pro.R;

public final class DialogXdiLockBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView btFillInfoNext;
    @NonNull
    public final ImageView ivICon;
    @NonNull
    public final RelativeLayout rlAnim;
    @NonNull
    public final TextView tvAppUpdateTitle;
    @NonNull
    public final TextView tvLockPrompt;

    private DialogXdiLockBinding(@NonNull RelativeLayout rootView,
                                 @NonNull TextView btFillInfoNext,
                                 @NonNull ImageView ivICon,
                                 @NonNull RelativeLayout rlAnim,
                                 @NonNull TextView tvAppUpdateTitle,
                                 @NonNull TextView tvLockPrompt) {
        this.rootView = rootView;
        this.btFillInfoNext = btFillInfoNext;
        this.ivICon = ivICon;
        this.rlAnim = rlAnim;
        this.tvAppUpdateTitle = tvAppUpdateTitle;
        this.tvLockPrompt = tvLockPrompt;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Preconditions: the root is a RelativeLayout, and btFillInfoNext, ivICon, tvAppUpdateTitle
     * and tvLockPrompt all exist among its descendants.
     */
    @NonNull
    public static DialogXdiLockBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup so that, after a break, it always names the view
        // just searched for.
        missingId: {
        id = R.id.btFillInfoNext;
        TextView btFillInfoNext = ViewBindings.findChildViewById(rootView, id);
        if (btFillInfoNext == null) {
            break missingId;
        }

        id = R.id.ivICon;
        ImageView ivICon = ViewBindings.findChildViewById(rootView, id);
        if (ivICon == null) {
            break missingId;
        }

        // rlAnim is the root itself, taken by cast because findChildViewById searches only below
        // the root. A non-RelativeLayout root throws ClassCastException at this line.
        RelativeLayout rlAnim = (RelativeLayout) rootView;

        id = R.id.tvAppUpdateTitle;
        TextView tvAppUpdateTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvAppUpdateTitle == null) {
            break missingId;
        }

        id = R.id.tvLockPrompt;
        TextView tvLockPrompt = ViewBindings.findChildViewById(rootView, id);
        if (tvLockPrompt == null) {
            break missingId;
        }

        // The root appears twice in this call, as rootView and as rlAnim, so both fields reference
        // one view.
        return new DialogXdiLockBinding((RelativeLayout) rootView, btFillInfoNext, ivICon, rlAnim,
                tvAppUpdateTitle, tvLockPrompt);
        }
        // For example, if ivICon is absent, the block exits right after that check, and
        // tvAppUpdateTitle and tvLockPrompt are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
