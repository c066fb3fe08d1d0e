/*
 * Gives typed access to the one-key login layout: text, image and button views, two fragment
 * containers and two plain View references. Both inflate methods feed bind, which finds each child
 * by id in order and builds the binding only when every lookup succeeds, otherwise throwing with
 * the first missing id's resource name. onekeyContent is not searched for; it is the root itself,
 * so it and getRoot return the same object.
 */
package com.cynolix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.account.R;

public final class ActivityOneKeyLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btOneKeyLogin;

    @NonNull
    public final Button btPrivacyClickView;

    @NonNull
    public final ImageView ivLoginRegion;

    @NonNull
    public final ImageView loginLogo;

    /**
     * Same object as rootView: bind assigns it from a cast of the root rather than a child lookup,
     * so changes through either reference affect one view.
     */
    @NonNull
    public final ConstraintLayout onekeyContent;

    /**
     * Resolved like ordinary children; this class only holds the container views and does not
     * manage any fragments placed in them.
     */
    @NonNull
    public final FragmentContainerView thirdAuth;

    @NonNull
    public final FragmentContainerView thirdAuthOverSeas;

    @NonNull
    public final TextView tvLoginRegion;

    @NonNull
    public final TextView tvPrivacyText;

    @NonNull
    public final TextView tvToPsdLogin;

    @NonNull
    public final TextView tvToSmsCodeLogin;

    /**
     * Typed as plain View, so bind accepts any view class under these ids and callers get only
     * View methods without casting.
     */
    @NonNull
    public final View viewPrivacy;

    @NonNull
    public final View viewRegion;

    private ActivityOneKeyLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btOneKeyLogin,
            @NonNull Button btPrivacyClickView, @NonNull ImageView ivLoginRegion, @NonNull ImageView loginLogo,
            @NonNull ConstraintLayout onekeyContent, @NonNull FragmentContainerView thirdAuth,
            @NonNull FragmentContainerView thirdAuthOverSeas, @NonNull TextView tvLoginRegion,
            @NonNull TextView tvPrivacyText, @NonNull TextView tvToPsdLogin, @NonNull TextView tvToSmsCodeLogin,
            @NonNull View viewPrivacy, @NonNull View viewRegion) {
        this.rootView = rootView;
        this.btOneKeyLogin = btOneKeyLogin;
        this.btPrivacyClickView = btPrivacyClickView;
        this.ivLoginRegion = ivLoginRegion;
        this.loginLogo = loginLogo;
        this.onekeyContent = onekeyContent;
        this.thirdAuth = thirdAuth;
        this.thirdAuthOverSeas = thirdAuthOverSeas;
        this.tvLoginRegion = tvLoginRegion;
        this.tvPrivacyText = tvPrivacyText;
        this.tvToPsdLogin = tvToPsdLogin;
        this.tvToSmsCodeLogin = tvToSmsCodeLogin;
        this.viewPrivacy = viewPrivacy;
        this.viewRegion = viewRegion;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false returns the layout's own root; a non-null parent only supplies layout
        // params for it.
        View root = inflater.inflate(R.layout.activity_one_key_login, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout; its cast for onekeyContent runs after the first four
     * lookups and before the rest, so a wrong root type throws ClassCastException there.
     */
    @NonNull
    public static ActivityOneKeyLoginBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            // id is set before each lookup so a break leaves it on the failing view; e.g. a
            // missing tvPrivacyText stops the chain with id equal to R.id.tvPrivacyText and the
            // last four lookups never run.
            id = R.id.btOneKeyLogin;
            TextView btOneKeyLogin = ViewBindings.findChildViewById(rootView, id);
            if (btOneKeyLogin == null) {
                break missingId;
            }

            id = R.id.btPrivacyClickView;
            Button btPrivacyClickView = ViewBindings.findChildViewById(rootView, id);
            if (btPrivacyClickView == null) {
                break missingId;
            }

            id = R.id.ivLoginRegion;
            ImageView ivLoginRegion = ViewBindings.findChildViewById(rootView, id);
            if (ivLoginRegion == null) {
                break missingId;
            }

            id = R.id.loginLogo;
            ImageView loginLogo = ViewBindings.findChildViewById(rootView, id);
            if (loginLogo == null) {
                break missingId;
            }

            // No lookup and no null check: the root is reused as onekeyContent, so id keeps
            // R.id.loginLogo across this step and a cast failure here throws ClassCastException
            // rather than the missing-view message.
            ConstraintLayout onekeyContent = (ConstraintLayout) rootView;

            id = R.id.thirdAuth;
            FragmentContainerView thirdAuth = ViewBindings.findChildViewById(rootView, id);
            if (thirdAuth == null) {
                break missingId;
            }

            id = R.id.thirdAuthOverSeas;
            FragmentContainerView thirdAuthOverSeas = ViewBindings.findChildViewById(rootView, id);
            if (thirdAuthOverSeas == null) {
                break missingId;
            }

            id = R.id.tvLoginRegion;
            TextView tvLoginRegion = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginRegion == null) {
                break missingId;
            }

            id = R.id.tvPrivacyText;
            TextView tvPrivacyText = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyText == null) {
                break missingId;
            }

            id = R.id.tvToPsdLogin;
            TextView tvToPsdLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvToPsdLogin == null) {
                break missingId;
            }

            id = R.id.tvToSmsCodeLogin;
            TextView tvToSmsCodeLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvToSmsCodeLogin == null) {
                break missingId;
            }

            id = R.id.viewPrivacy;
            View viewPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (viewPrivacy == null) {
                break missingId;
            }

            id = R.id.viewRegion;
            View viewRegion = ViewBindings.findChildViewById(rootView, id);
            if (viewRegion == null) {
                break missingId;
            }

            // Reached only if all twelve child lookups passed; the root goes in twice, once as
            // rootView and once as onekeyContent.
            return new ActivityOneKeyLoginBinding((ConstraintLayout) rootView, btOneKeyLogin, btPrivacyClickView, ivLoginRegion, loginLogo, onekeyContent, thirdAuth, thirdAuthOverSeas, tvLoginRegion, tvPrivacyText, tvToPsdLogin, tvToSmsCodeLogin, viewPrivacy, viewRegion);
        }
        // Converts the saved id into a readable resource name for the message, resolved against
        // rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
