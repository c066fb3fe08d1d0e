/*
 * Binds one settings row: a RelativeLayout root holding an icon, a title, a value label and an
 * arrow image. bind looks up the four children by id in order and builds the binding, or throws
 * naming the first missing id. The same bind is used by DialogHeightSetBinding for each of its
 * three included rows, so every row layout must carry all four ids.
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

public final class ItemSetHeightBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivHeightIc;
    @NonNull
    public final TextView tvSettingTitle;
    @NonNull
    public final TextView tvSettingValue;

    private ItemSetHeightBinding(@NonNull RelativeLayout rootView,
                                 @NonNull ImageView ivArrow,
                                 @NonNull ImageView ivHeightIc,
                                 @NonNull TextView tvSettingTitle,
                                 @NonNull TextView tvSettingValue) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.ivHeightIc = ivHeightIc;
        this.tvSettingTitle = tvSettingTitle;
        this.tvSettingValue = tvSettingValue;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be a RelativeLayout whose descendants include ivArrow, ivHeightIc,
     * tvSettingTitle and tvSettingValue. The search stays inside rootView, so identical ids in
     * sibling rows do not interfere.
     */
    @NonNull
    public static ItemSetHeightBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id set to the id of the view that was not found, for the exception below.
        missingId: {
        id = R.id.ivArrow;
        ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
        if (ivArrow == null) {
            break missingId;
        }

        id = R.id.ivHeightIc;
        ImageView ivHeightIc = ViewBindings.findChildViewById(rootView, id);
        if (ivHeightIc == null) {
            break missingId;
        }

        id = R.id.tvSettingTitle;
        TextView tvSettingTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvSettingTitle == null) {
            break missingId;
        }

        id = R.id.tvSettingValue;
        TextView tvSettingValue = ViewBindings.findChildViewById(rootView, id);
        if (tvSettingValue == null) {
            break missingId;
        }

        // Reached only when all four lookups succeed. A root of a different type throws
        // ClassCastException at the cast.
        return new ItemSetHeightBinding((RelativeLayout) rootView, ivArrow, ivHeightIc, tvSettingTitle,
                tvSettingValue);
        }
        // Example: when a row lacks tvSettingValue, the first three lookups pass, id becomes
        // R.id.tvSettingValue, and the thrown message names it. This propagates out of the
        // enclosing dialog's bind.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
