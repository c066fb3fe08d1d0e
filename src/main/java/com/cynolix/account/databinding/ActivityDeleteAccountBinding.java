/*
 * Wraps the delete-account layout so callers reach its seventeen child views through typed final
 * fields instead of repeated lookups. Either inflate method creates the layout and passes it to
 * bind, which looks up each child by id in a fixed order. The binding is constructed only once
 * every lookup succeeds; a missing view stops binding with an exception naming the first absent
 * id. Because the constructor is private, every instance comes from bind and holds non-null
 * references.
 */
package com.cynolix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.account.R;
import com.cynolix.smart.view.VerificationCodeInputView;

public final class ActivityDeleteAccountBinding implements ViewBinding {
    /**
     * Root of the inflated hierarchy, private and reachable only through getRoot, which narrows
     * the ViewBinding return type to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btDeleteAccount;

    @NonNull
    public final TextView btDeleteAccountCheckCode;

    @NonNull
    public final TextView btDeleteAccountGetCode;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final ImageView ivDeleteAccount;

    @NonNull
    public final ImageView ivDeleteAccount2;

    @NonNull
    public final RelativeLayout rlCheckCode;

    @NonNull
    public final RelativeLayout rlGetCode;

    @NonNull
    public final TextView tvDeleteAccount;

    @NonNull
    public final TextView tvDeleteCheckPromtSub;

    @NonNull
    public final TextView tvDeletePromt;

    @NonNull
    public final TextView tvDeletePromtSub;

    @NonNull
    public final TextView tvDeleteTipsLong;

    @NonNull
    public final TextView tvDeleteTipsShort;

    @NonNull
    public final TextView tvDeletetCheckTitle;

    /**
     * Declared as a Button, not a TextView; the generic lookup in bind assigns to this type, so
     * the layout must place a Button or subclass under this id or the assignment throws
     * ClassCastException.
     */
    @NonNull
    public final Button tvTitle;

    @NonNull
    public final VerificationCodeInputView verifyEditText;

    /**
     * Stores references without checking them; it is safe to skip checks only because bind calls
     * it after every lookup has returned non-null.
     */
    private ActivityDeleteAccountBinding(@NonNull RelativeLayout rootView, @NonNull TextView btDeleteAccount,
            @NonNull TextView btDeleteAccountCheckCode, @NonNull TextView btDeleteAccountGetCode,
            @NonNull ImageView ivCancel, @NonNull ImageView ivDeleteAccount, @NonNull ImageView ivDeleteAccount2,
            @NonNull RelativeLayout rlCheckCode, @NonNull RelativeLayout rlGetCode, @NonNull TextView tvDeleteAccount,
            @NonNull TextView tvDeleteCheckPromtSub, @NonNull TextView tvDeletePromt,
            @NonNull TextView tvDeletePromtSub, @NonNull TextView tvDeleteTipsLong,
            @NonNull TextView tvDeleteTipsShort, @NonNull TextView tvDeletetCheckTitle, @NonNull Button tvTitle,
            @NonNull VerificationCodeInputView verifyEditText) {
        this.rootView = rootView;
        this.btDeleteAccount = btDeleteAccount;
        this.btDeleteAccountCheckCode = btDeleteAccountCheckCode;
        this.btDeleteAccountGetCode = btDeleteAccountGetCode;
        this.ivCancel = ivCancel;
        this.ivDeleteAccount = ivDeleteAccount;
        this.ivDeleteAccount2 = ivDeleteAccount2;
        this.rlCheckCode = rlCheckCode;
        this.rlGetCode = rlGetCode;
        this.tvDeleteAccount = tvDeleteAccount;
        this.tvDeleteCheckPromtSub = tvDeleteCheckPromtSub;
        this.tvDeletePromt = tvDeletePromt;
        this.tvDeletePromtSub = tvDeletePromtSub;
        this.tvDeleteTipsLong = tvDeleteTipsLong;
        this.tvDeleteTipsShort = tvDeleteTipsShort;
        this.tvDeletetCheckTitle = tvDeletetCheckTitle;
        this.tvTitle = tvTitle;
        this.verifyEditText = verifyEditText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Use this form when there is no container yet: the root is created detached and gets no
     * layout params from a parent.
     */
    @NonNull
    public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes LayoutInflater return the layout's own root rather than parent; a
        // non-null parent is used only to build layout params for that root.
        View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView is invoked on
        // null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a lookup failure surfaces after the root has already been
        // added to parent.
        return bind(root);
    }

    /**
     * Works on any already inflated view of this layout; the root must be a RelativeLayout or the
     * cast in the final constructor call throws ClassCastException.
     */
    @NonNull
    public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            // Each step assigns id before its lookup, so a break leaves id on the view that
            // failed; e.g. if btDeleteAccount is found but btDeleteAccountCheckCode is not, id
            // holds R.id.btDeleteAccountCheckCode and the remaining fifteen lookups never run.
            id = R.id.btDeleteAccount;
            // findChildViewById searches rootView's descendants for the id and returns null when
            // nothing matches; the result is assigned to the declared local type.
            TextView btDeleteAccount = ViewBindings.findChildViewById(rootView, id);
            if (btDeleteAccount == null) {
                break missingId;
            }

            id = R.id.btDeleteAccountCheckCode;
            TextView btDeleteAccountCheckCode = ViewBindings.findChildViewById(rootView, id);
            if (btDeleteAccountCheckCode == null) {
                break missingId;
            }

            id = R.id.btDeleteAccountGetCode;
            TextView btDeleteAccountGetCode = ViewBindings.findChildViewById(rootView, id);
            if (btDeleteAccountGetCode == null) {
                break missingId;
            }

            id = R.id.ivCancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.ivDeleteAccount;
            ImageView ivDeleteAccount = ViewBindings.findChildViewById(rootView, id);
            if (ivDeleteAccount == null) {
                break missingId;
            }

            id = R.id.ivDeleteAccount2;
            ImageView ivDeleteAccount2 = ViewBindings.findChildViewById(rootView, id);
            if (ivDeleteAccount2 == null) {
                break missingId;
            }

            id = R.id.rlCheckCode;
            RelativeLayout rlCheckCode = ViewBindings.findChildViewById(rootView, id);
            if (rlCheckCode == null) {
                break missingId;
            }

            id = R.id.rlGetCode;
            RelativeLayout rlGetCode = ViewBindings.findChildViewById(rootView, id);
            if (rlGetCode == null) {
                break missingId;
            }

            id = R.id.tvDeleteAccount;
            TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteAccount == null) {
                break missingId;
            }

            id = R.id.tvDeleteCheckPromtSub;
            TextView tvDeleteCheckPromtSub = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteCheckPromtSub == null) {
                break missingId;
            }

            id = R.id.tvDeletePromt;
            TextView tvDeletePromt = ViewBindings.findChildViewById(rootView, id);
            if (tvDeletePromt == null) {
                break missingId;
            }

            id = R.id.tvDeletePromtSub;
            TextView tvDeletePromtSub = ViewBindings.findChildViewById(rootView, id);
            if (tvDeletePromtSub == null) {
                break missingId;
            }

            id = R.id.tvDeleteTipsLong;
            TextView tvDeleteTipsLong = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteTipsLong == null) {
                break missingId;
            }

            id = R.id.tvDeleteTipsShort;
            TextView tvDeleteTipsShort = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteTipsShort == null) {
                break missingId;
            }

            id = R.id.tvDeletetCheckTitle;
            TextView tvDeletetCheckTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDeletetCheckTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            Button tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.verifyEditText;
            VerificationCodeInputView verifyEditText = ViewBindings.findChildViewById(rootView, id);
            if (verifyEditText == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups returned non-null, so each field gets a real
            // view; rootView itself is cast to RelativeLayout here.
            return new ActivityDeleteAccountBinding((RelativeLayout) rootView, btDeleteAccount, btDeleteAccountCheckCode, btDeleteAccountGetCode, ivCancel, ivDeleteAccount, ivDeleteAccount2, rlCheckCode, rlGetCode, tvDeleteAccount, tvDeleteCheckPromtSub, tvDeletePromt, tvDeletePromtSub, tvDeleteTipsLong, tvDeleteTipsShort, tvDeletetCheckTitle, tvTitle, verifyEditText);
        }
        // Converts the numeric id saved at the break into its full resource name, resolved against
        // rootView's resources, so the message identifies the absent entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so it propagates out of bind and through both inflate methods to their
        // callers.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
