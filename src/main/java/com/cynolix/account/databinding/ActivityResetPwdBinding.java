/*
 * Binds the reset-password layout, whose root FrameLayout is exposed both by getRoot and as the
 * container field. bind only null-checks and casts the root, since there are no child views to
 * look up.
 */
package com.cynolix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cynolix.account.R;

public final class ActivityResetPwdBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same instance as rootView; bind passes the one cast root for both constructor arguments.
     */
    @NonNull
    public final FrameLayout container;

    private ActivityResetPwdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_reset_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityResetPwdBinding bind(@NonNull View rootView) {
        // Explicit check because @NonNull does not stop null at run time; casting null succeeds,
        // so without this the binding would hold null references.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout throws ClassCastException here.
        FrameLayout container = (FrameLayout) rootView;

        return new ActivityResetPwdBinding((FrameLayout) rootView, container);
    }
}
