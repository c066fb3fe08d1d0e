/*
 * Binds a dialog layout with a RelativeLayout root holding a title, a next button and a
 * RecyclerView. bind looks up the three children by id in order and throws on the first one
 * missing. It exposes the root itself through the rlAnim field as well as through getRoot.
 */
package com.cynolix.xd1pro.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.xd1pro.R;

public final class DialogXdiHeightIconBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView btFillInfoNext;
    @NonNull
    public final RecyclerView recyclerViewHeightIcon;
    @NonNull
    public final RelativeLayout rlAnim;
    @NonNull
    public final TextView tvAppUpdateTitle;

    private DialogXdiHeightIconBinding(@NonNull RelativeLayout rootView,
                                       @NonNull TextView btFillInfoNext,
                                       @NonNull RecyclerView recyclerViewHeightIcon,
                                       @NonNull RelativeLayout rlAnim,
                                       @NonNull TextView tvAppUpdateTitle) {
        this.rootView = rootView;
        this.btFillInfoNext = btFillInfoNext;
        this.recyclerViewHeightIcon = recyclerViewHeightIcon;
        this.rlAnim = rlAnim;
        this.tvAppUpdateTitle = tvAppUpdateTitle;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be a RelativeLayout. Both the rlAnim cast and the constructor argument cast
     * it, and either cast throws ClassCastException for another type.
     */
    @NonNull
    public static DialogXdiHeightIconBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block carries the failing id to the name lookup and exception after
        // it.
        missingId: {
        id = R.id.btFillInfoNext;
        TextView btFillInfoNext = ViewBindings.findChildViewById(rootView, id);
        if (btFillInfoNext == null) {
            break missingId;
        }

        id = R.id.recyclerViewHeightIcon;
        RecyclerView recyclerViewHeightIcon = ViewBindings.findChildViewById(rootView, id);
        if (recyclerViewHeightIcon == null) {
            break missingId;
        }

        // rlAnim is not looked up but is the root cast directly, because findChildViewById does
        // not match the root view itself. No null check is needed here.
        RelativeLayout rlAnim = (RelativeLayout) rootView;

        id = R.id.tvAppUpdateTitle;
        TextView tvAppUpdateTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvAppUpdateTitle == null) {
            break missingId;
        }

        // rootView and rlAnim are the same object in the returned binding.
        return new DialogXdiHeightIconBinding((RelativeLayout) rootView, btFillInfoNext,
                recyclerViewHeightIcon, rlAnim, tvAppUpdateTitle);
        }
        // The thrown message names only the first missing id in lookup order. For example, if both
        // recyclerViewHeightIcon and tvAppUpdateTitle are absent, it names recyclerViewHeightIcon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
