/*
 * Binds a dialog layout whose root is a ConstraintLayout and which holds a title, a content label,
 * an editable text field, and cancel and confirm labels. bind finds each child by id in order,
 * throws on the first one absent, and otherwise builds the binding through the private
 * constructor. getRoot returns the root view that bind received.
 */
package com.cynolix.xd1pro.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.xd1pro.R;

public final class DialogSitreminderTimeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final EditText etNickName;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;

    private DialogSitreminderTimeBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull EditText etNickName,
                                         @NonNull TextView tvCancel,
                                         @NonNull TextView tvConfirm,
                                         @NonNull TextView tvContent,
                                         @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etNickName = etNickName;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in field order, starting with etNickName and ending with tv_title. rootView must
     * be a ConstraintLayout, or the final cast throws ClassCastException.
     */
    @NonNull
    public static DialogSitreminderTimeBinding bind(@NonNull View rootView) {
        int id;
        // A break from this labelled block skips the return and leaves id holding the resource id
        // that could not be found.
        missingId: {
        id = R.id.etNickName;
        EditText etNickName = ViewBindings.findChildViewById(rootView, id);
        if (etNickName == null) {
            break missingId;
        }

        // The four TextView ids are declared in the layout with underscores, so the R.id names
        // differ from the field names they fill.
        id = R.id.tv_cancel;
        TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
        if (tvCancel == null) {
            break missingId;
        }

        id = R.id.tv_confirm;
        TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
        if (tvConfirm == null) {
            break missingId;
        }

        id = R.id.tv_content;
        TextView tvContent = ViewBindings.findChildViewById(rootView, id);
        if (tvContent == null) {
            break missingId;
        }

        id = R.id.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            break missingId;
        }

        // Reached only when all five lookups returned non-null, so every field of the new binding
        // is set.
        return new DialogSitreminderTimeBinding((ConstraintLayout) rootView, etNickName, tvCancel,
                tvConfirm, tvContent, tvTitle);
        }
        // Example: if etNickName is present but tv_cancel is not, the loop breaks with id equal to
        // R.id.tv_cancel, and the thrown message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
