/*
 * Binds R.layout.activity_account_secure to three typed fields. inflate creates the view tree,
 * bind finds ivCancel, recyclerViewSecure and tvTitle under the root in that order, and the
 * private constructor stores them with the root cast to RelativeLayout. bind throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.cynolix.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.setting.R;

public final class ActivityAccountSecureBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final RecyclerView recyclerViewSecure;

    /**
     * tvTitle is declared as a Button, not a TextView, and bind looks it up with that type.
     */
    @NonNull
    public final Button tvTitle;

    private ActivityAccountSecureBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCancel,
            @NonNull RecyclerView recyclerViewSecure, @NonNull Button tvTitle) {
        this.rootView = rootView;
        this.ivCancel = ivCancel;
        this.recyclerViewSecure = recyclerViewSecure;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountSecureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountSecureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false and adds the view to parent by hand afterwards, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_account_secure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountSecureBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that, on failure, it names the view that was
        // missing. For example, a null recyclerViewSecure leaves id at R.id.recyclerViewSecure.
        int id = R.id.ivCancel;
        ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
        if (ivCancel != null) {
            id = R.id.recyclerViewSecure;
            RecyclerView recyclerViewSecure = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewSecure != null) {
                id = R.id.tvTitle;
                Button tvTitle = ViewBindings.findChildViewById(rootView, id);
                if (tvTitle != null) {
                    // Reached only when all three lookups succeed. The cast throws
                    // ClassCastException if rootView is not a RelativeLayout.
                    return new ActivityAccountSecureBinding((RelativeLayout) rootView, ivCancel, recyclerViewSecure, tvTitle);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
