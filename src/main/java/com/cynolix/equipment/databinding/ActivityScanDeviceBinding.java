/*
 * Binds the scan layout to typed view references. inflate builds the view tree from
 * R.layout.activity_scan_device, adds it to a parent if asked, and then hands the root to bind.
 * bind looks up each required child by id in field order and stops at the first one missing,
 * throwing with that id's resource name. Otherwise it builds an immutable holder. The root
 * RelativeLayout also serves as rlScanDevice, and the Lottie animation, RecyclerView, buttons,
 * images and tips text are exposed as public final fields for the screen to drive.
 */
package com.cynolix.equipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cynolix.equipment.R;

/**
 * @Describe 扫描页面
 */
public final class ActivityScanDeviceBinding implements ViewBinding {
    /**
     * Top-level view of the inflated tree; the same object is also exposed as rlScanDevice.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btToWifi;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final LottieAnimationView lottieAnimationViewScan;

    @NonNull
    public final RecyclerView recyclerViewScanDevice;

    @NonNull
    public final RelativeLayout rlScanDevice;

    @NonNull
    public final TextView tvScanDeviceTips;

    @NonNull
    public final Button tvTitle;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ActivityScanDeviceBinding(@NonNull RelativeLayout rootView, @NonNull Button btToWifi,
            @NonNull ImageView ivBg, @NonNull ImageView ivCancel,
            @NonNull LottieAnimationView lottieAnimationViewScan,
            @NonNull RecyclerView recyclerViewScanDevice, @NonNull RelativeLayout rlScanDevice,
            @NonNull TextView tvScanDeviceTips, @NonNull Button tvTitle) {
        this.rootView = rootView;
        this.btToWifi = btToWifi;
        this.ivBg = ivBg;
        this.ivCancel = ivCancel;
        this.lottieAnimationViewScan = lottieAnimationViewScan;
        this.recyclerViewScanDevice = recyclerViewScanDevice;
        this.rlScanDevice = rlScanDevice;
        this.tvScanDeviceTips = tvScanDeviceTips;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScanDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form builds a detached tree, with no parent and nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater create layout params for it. The false flag keeps
        // inflate from attaching, which would make it return the parent instead of this layout's
        // root.
        View root = inflater.inflate(R.layout.activity_scan_device, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null. The root is added after
            // inflation, with its params already set.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScanDeviceBinding bind(@NonNull View rootView) {
        int id;
        // In this labeled block every lookup stores its id first, so a break leaves id holding the
        // first missing view's id for the message below.
        missingId: {
            id = R.id.btToWifi;
            Button btToWifi = ViewBindings.findChildViewById(rootView, id);
            if (btToWifi == null) {
                break missingId;
            }

            id = R.id.ivBg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.ivCancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.lottieAnimationViewScan;
            LottieAnimationView lottieAnimationViewScan = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimationViewScan == null) {
                break missingId;
            }

            id = R.id.recyclerViewScanDevice;
            RecyclerView recyclerViewScanDevice = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewScanDevice == null) {
                break missingId;
            }

            // The root itself carries this id, and the child search does not examine the root, so
            // the root is cast rather than found. rlScanDevice and rootView are one object.
            RelativeLayout rlScanDevice = (RelativeLayout) rootView;

            id = R.id.tvScanDeviceTips;
            TextView tvScanDeviceTips = ViewBindings.findChildViewById(rootView, id);
            if (tvScanDeviceTips == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            Button tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed to bind is not a
            // RelativeLayout.
            return new ActivityScanDeviceBinding((RelativeLayout) rootView, btToWifi, ivBg, ivCancel,
                    lottieAnimationViewScan, recyclerViewScanDevice, rlScanDevice, tvScanDeviceTips,
                    tvTitle);
        }
        // Reached only through break. getResourceName turns the numeric id into its
        // package:id/name form, so a missing ivBg gives a message ending in id/ivBg. If ivBg and
        // tvTitle were both missing, only ivBg is reported, because the checks run in field order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
