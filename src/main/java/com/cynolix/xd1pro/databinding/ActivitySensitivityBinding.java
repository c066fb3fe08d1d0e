/*
 * Binds the sensitivity layout. Its only bound view is the root RelativeLayout, exposed both
 * through getRoot and through main. inflate creates the view hierarchy and delegates to bind. bind
 * looks up no child views.
 */
package com.cynolix.xd1pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cynolix.xd1pro.R;

public final class ActivitySensitivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout main;

    private ActivitySensitivityBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout main) {
        this.rootView = rootView;
        this.main = main;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySensitivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ActivitySensitivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_sensitivity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySensitivityBinding bind(@NonNull View rootView) {
        // Checked explicitly, so a null rootView fails with the message "rootView" before the cast
        // is reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        RelativeLayout main = (RelativeLayout) rootView;
        // The same root fills both rootView and main. A root that is not a RelativeLayout fails at
        // the cast above with ClassCastException.
        return new ActivitySensitivityBinding(main, main);
    }
}
