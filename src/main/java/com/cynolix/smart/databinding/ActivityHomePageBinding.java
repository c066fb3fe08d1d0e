/*
 * Binds the home page layout's root RelativeLayout and the views inside it to public final fields,
 * so callers reach them without repeated lookups. The inflate overloads inflate the layout and
 * hand its top view to bind. bind looks each required child up by id and builds the binding
 * through the private constructor, or throws naming the first id it could not find. Once built,
 * the fields and root never change.
 */
package com.cynolix.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cynolix.smart.R;

/**
 * Instances come only from bind, so every field is non-null when a caller receives one.
 */
public final class ActivityHomePageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout FrameLayoutHome;

    @NonNull
    public final ImageView ivCommend;

    @NonNull
    public final ImageView ivDevice;

    @NonNull
    public final ImageView ivSettinf;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final RelativeLayout llCommend;

    @NonNull
    public final RelativeLayout llDevice;

    @NonNull
    public final RelativeLayout llSetting;

    @NonNull
    public final LottieAnimationView lottieAnimationViewDevice;

    @NonNull
    public final LottieAnimationView lottieAnimationViewMe;

    @NonNull
    public final LottieAnimationView lottieAnimationViewRecommend;

    /**
     * Refers to the same object as rootView: bind casts the root rather than searching for a child
     * with this id.
     */
    @NonNull
    public final RelativeLayout rlHome;

    @NonNull
    public final TextView tvCommend;

    @NonNull
    public final TextView tvDevice;

    @NonNull
    public final TextView tvSetting;

    private ActivityHomePageBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout FrameLayoutHome,
            @NonNull ImageView ivCommend, @NonNull ImageView ivDevice, @NonNull ImageView ivSettinf,
            @NonNull LinearLayout llBottom, @NonNull RelativeLayout llCommend, @NonNull RelativeLayout llDevice,
            @NonNull RelativeLayout llSetting, @NonNull LottieAnimationView lottieAnimationViewDevice,
            @NonNull LottieAnimationView lottieAnimationViewMe,
            @NonNull LottieAnimationView lottieAnimationViewRecommend, @NonNull RelativeLayout rlHome,
            @NonNull TextView tvCommend, @NonNull TextView tvDevice, @NonNull TextView tvSetting) {
        this.rootView = rootView;
        this.FrameLayoutHome = FrameLayoutHome;
        this.ivCommend = ivCommend;
        this.ivDevice = ivDevice;
        this.ivSettinf = ivSettinf;
        this.llBottom = llBottom;
        this.llCommend = llCommend;
        this.llDevice = llDevice;
        this.llSetting = llSetting;
        this.lottieAnimationViewDevice = lottieAnimationViewDevice;
        this.lottieAnimationViewMe = lottieAnimationViewMe;
        this.lottieAnimationViewRecommend = lottieAnimationViewRecommend;
        this.rlHome = rlHome;
        this.tvCommend = tvCommend;
        this.tvDevice = tvDevice;
        this.tvSetting = tvSetting;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the tree gets no layout params from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps inflate returning the layout's own top view; with true it would
        // return parent instead, and bind's cast to RelativeLayout would apply to the wrong view.
        // Attachment is done by hand below.
        View root = inflater.inflate(R.layout.activity_home_page, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind searches the fresh tree again for every child, so a layout missing any required id
        // fails here at once.
        return bind(root);
    }

    @NonNull
    public static ActivityHomePageBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id;
        // Any break out of this labelled block skips the return and lands on the error path with
        // id still holding the lookup that failed. For example, if ivDevice is absent, id is
        // R.id.ivDevice when the block exits, and later children are never searched.
        missingId: {
            id = R.id.FrameLayoutHome;
            FrameLayout FrameLayoutHome = ViewBindings.findChildViewById(rootView, id);
            if (FrameLayoutHome == null) {
                break missingId;
            }

            id = R.id.ivCommend;
            ImageView ivCommend = ViewBindings.findChildViewById(rootView, id);
            if (ivCommend == null) {
                break missingId;
            }

            id = R.id.ivDevice;
            ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
            if (ivDevice == null) {
                break missingId;
            }

            id = R.id.ivSettinf;
            ImageView ivSettinf = ViewBindings.findChildViewById(rootView, id);
            if (ivSettinf == null) {
                break missingId;
            }

            id = R.id.llBottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.llCommend;
            RelativeLayout llCommend = ViewBindings.findChildViewById(rootView, id);
            if (llCommend == null) {
                break missingId;
            }

            id = R.id.llDevice;
            RelativeLayout llDevice = ViewBindings.findChildViewById(rootView, id);
            if (llDevice == null) {
                break missingId;
            }

            id = R.id.llSetting;
            RelativeLayout llSetting = ViewBindings.findChildViewById(rootView, id);
            if (llSetting == null) {
                break missingId;
            }

            id = R.id.lottieAnimationViewDevice;
            LottieAnimationView lottieAnimationViewDevice = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimationViewDevice == null) {
                break missingId;
            }

            id = R.id.lottieAnimationViewMe;
            LottieAnimationView lottieAnimationViewMe = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimationViewMe == null) {
                break missingId;
            }

            id = R.id.lottieAnimationViewRecommend;
            LottieAnimationView lottieAnimationViewRecommend = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimationViewRecommend == null) {
                break missingId;
            }

            // No lookup happens here: the root itself serves as rlHome, so it can never be
            // reported missing and id is left unchanged.
            RelativeLayout rlHome = (RelativeLayout) rootView;

            id = R.id.tvCommend;
            TextView tvCommend = ViewBindings.findChildViewById(rootView, id);
            if (tvCommend == null) {
                break missingId;
            }

            id = R.id.tvDevice;
            TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice == null) {
                break missingId;
            }

            id = R.id.tvSetting;
            TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvSetting == null) {
                break missingId;
            }

            // The root is cast again for the rootView field; a root that is not a RelativeLayout
            // would already have failed with ClassCastException at the rlHome cast.
            return new ActivityHomePageBinding((RelativeLayout) rootView, FrameLayoutHome, ivCommend, ivDevice,
                    ivSettinf, llBottom, llCommend, llDevice, llSetting, lottieAnimationViewDevice,
                    lottieAnimationViewMe, lottieAnimationViewRecommend, rlHome, tvCommend, tvDevice, tvSetting);
        }
        // getResourceName turns the integer id back into its package:type/entry name, so the
        // message names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
