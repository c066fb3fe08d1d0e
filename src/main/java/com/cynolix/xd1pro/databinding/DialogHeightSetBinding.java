/*
 * Binds a dialog layout with a RelativeLayout root: a title, a next button, a delete label, an
 * animated container and three rows that each reuse the ItemSetHeightBinding layout. bind looks up
 * each child by resource id in a fixed order and wraps each of the three included rows in its own
 * binding. It then passes every reference to the private constructor, so a caller gets either a
 * fully populated binding or an exception. getRoot returns the same view that was passed to bind.
 */
package com.cynolix.xd1pro.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.xd1pro.R;

public final class DialogHeightSetBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView btFillInfoNext;
    /**
     * Nested binding for an included row. That row's arrow, icon, title and value views are
     * reached through this object, not through fields of this class.
     */
    @NonNull
    public final ItemSetHeightBinding layoutHeight;
    @NonNull
    public final ItemSetHeightBinding layoutIcon;
    @NonNull
    public final ItemSetHeightBinding layoutName;
    @NonNull
    public final RelativeLayout rlAnim;
    @NonNull
    public final RelativeLayout rlDmsit;
    @NonNull
    public final TextView tvAppUpdateTitle;
    @NonNull
    public final TextView tvDeleteHeight;

    private DialogHeightSetBinding(@NonNull RelativeLayout rootView,
                                   @NonNull TextView btFillInfoNext,
                                   @NonNull ItemSetHeightBinding layoutHeight,
                                   @NonNull ItemSetHeightBinding layoutIcon,
                                   @NonNull ItemSetHeightBinding layoutName,
                                   @NonNull RelativeLayout rlAnim,
                                   @NonNull RelativeLayout rlDmsit,
                                   @NonNull TextView tvAppUpdateTitle,
                                   @NonNull TextView tvDeleteHeight) {
        this.rootView = rootView;
        this.btFillInfoNext = btFillInfoNext;
        this.layoutHeight = layoutHeight;
        this.layoutIcon = layoutIcon;
        this.layoutName = layoutName;
        this.rlAnim = rlAnim;
        this.rlDmsit = rlDmsit;
        this.tvAppUpdateTitle = tvAppUpdateTitle;
        this.tvDeleteHeight = tvDeleteHeight;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Preconditions: rootView must be a RelativeLayout, and it must contain every looked-up id
     * among its descendants. Otherwise the call throws instead of returning a partial binding.
     */
    @NonNull
    public static DialogHeightSetBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still set to the id that
        // failed. Code after the block then reports that id, so only the first missing view in
        // lookup order is named.
        missingId: {
        id = R.id.btFillInfoNext;
        TextView btFillInfoNext = ViewBindings.findChildViewById(rootView, id);
        if (btFillInfoNext == null) {
            break missingId;
        }

        id = R.id.layoutHeight;
        View layoutHeight = ViewBindings.findChildViewById(rootView, id);
        if (layoutHeight == null) {
            break missingId;
        }
        // The nested bind searches only inside this included view. Its inner ids therefore do not
        // clash with the same ids in the other two rows, and a missing inner view throws with that
        // inner id's name.
        ItemSetHeightBinding binding_layoutHeight = ItemSetHeightBinding.bind(layoutHeight);

        id = R.id.layoutIcon;
        View layoutIcon = ViewBindings.findChildViewById(rootView, id);
        if (layoutIcon == null) {
            break missingId;
        }
        ItemSetHeightBinding binding_layoutIcon = ItemSetHeightBinding.bind(layoutIcon);

        id = R.id.layoutName;
        View layoutName = ViewBindings.findChildViewById(rootView, id);
        if (layoutName == null) {
            break missingId;
        }
        ItemSetHeightBinding binding_layoutName = ItemSetHeightBinding.bind(layoutName);

        // findChildViewById searches the root's children and their descendants, never the root
        // itself. That is why rlDmsit below is taken by casting the root rather than by a lookup.
        id = R.id.rlAnim;
        RelativeLayout rlAnim = ViewBindings.findChildViewById(rootView, id);
        if (rlAnim == null) {
            break missingId;
        }

        // rlDmsit is the root layout itself
        RelativeLayout rlDmsit = (RelativeLayout) rootView;

        id = R.id.tvAppUpdateTitle;
        TextView tvAppUpdateTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvAppUpdateTitle == null) {
            break missingId;
        }

        id = R.id.tvDeleteHeight;
        TextView tvDeleteHeight = ViewBindings.findChildViewById(rootView, id);
        if (tvDeleteHeight == null) {
            break missingId;
        }

        // rootView and rlDmsit both end up as the same root object. A root that is not a
        // RelativeLayout throws ClassCastException here.
        return new DialogHeightSetBinding((RelativeLayout) rootView, btFillInfoNext,
                binding_layoutHeight, binding_layoutIcon, binding_layoutName, rlAnim, rlDmsit,
                tvAppUpdateTitle, tvDeleteHeight);
        }
        // getResourceName gives the package-qualified name. For example, if tvDeleteHeight was the
        // first view not found, the message ends with that id's id/tvDeleteHeight resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
