/*
 * Binds the overseas login layout, whose only exposed view is its ConstraintLayout root, so bind
 * performs no child lookups. inflate creates the layout and passes it to bind, which null-checks
 * and casts the root.
 */
package com.cynolix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cynolix.account.R;

public final class ActivityOverSeasLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityOverSeasLoginBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOverSeasLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOverSeasLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false returns the layout's own root; when attachToParent is true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_over_seas_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOverSeasLoginBinding bind(@NonNull View rootView) {
        // Explicit check because @NonNull is only an annotation; a null root fails here with the
        // message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a ConstraintLayout throws ClassCastException; no ids are checked
        // because no children are required.
        return new ActivityOverSeasLoginBinding((ConstraintLayout) rootView);
    }
}
