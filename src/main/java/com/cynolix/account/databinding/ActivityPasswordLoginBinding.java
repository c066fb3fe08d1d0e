/*
 * Binds the password-login layout, exposing its root twice, as rootView and as container, plus a
 * fragment container, a frame layout, a cancel image and a title text. inflate passes the new
 * layout to bind, which resolves the four children by id in order and throws with the first
 * missing id's name if any lookup fails.
 */
package com.cynolix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.account.R;

public final class ActivityPasswordLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView; bind takes it from a cast of the root, not from a child lookup.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final FragmentContainerView fragmentContainerViewThirdAuth;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final TextView tvPsdloginTitle;

    private ActivityPasswordLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
            @NonNull FragmentContainerView fragmentContainerViewThirdAuth, @NonNull FrameLayout frameLayout,
            @NonNull ImageView ivCancel, @NonNull TextView tvPsdloginTitle) {
        this.rootView = rootView;
        this.container = container;
        this.fragmentContainerViewThirdAuth = fragmentContainerViewThirdAuth;
        this.frameLayout = frameLayout;
        this.ivCancel = ivCancel;
        this.tvPsdloginTitle = tvPsdloginTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false returns the layout's own root; a non-null parent only supplies layout
        // params for it.
        View root = inflater.inflate(R.layout.activity_password_login, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout; its cast runs before any lookup, so a wrong root type
     * throws ClassCastException even when every child exists.
     */
    @NonNull
    public static ActivityPasswordLoginBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            // No id is assigned before this cast; Java still accepts the use of id after the block
            // because each break follows an assignment and the only other exit returns.
            ConstraintLayout container = (ConstraintLayout) rootView;

            // e.g. if frameLayout is missing, id holds R.id.frameLayout at the break and ivCancel
            // and tvPsdloginTitle are never looked up.
            id = R.id.fragmentContainerViewThirdAuth;
            FragmentContainerView fragmentContainerViewThirdAuth = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainerViewThirdAuth == null) {
                break missingId;
            }

            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.ivCancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.tvPsdloginTitle;
            TextView tvPsdloginTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPsdloginTitle == null) {
                break missingId;
            }

            // All four lookups succeeded; the root is passed both as rootView and as container.
            return new ActivityPasswordLoginBinding((ConstraintLayout) rootView, container, fragmentContainerViewThirdAuth, frameLayout, ivCancel, tvPsdloginTitle);
        }
        // Converts the saved id into its resource name so the message names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
