/*
 * Binds the device list layout: a ConstraintLayout root holding a Banner, a RecyclerView, a title
 * row, two icon images, and greeting and user-name texts. inflate inflates
 * R.layout.device_list_fragment against an optional parent, attaches it only on request, and
 * passes the root to bind. bind resolves each required child in field order and throws with the
 * first missing id's name. The root is also exposed as rlDevice.
 */
package com.cynolix.equipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.equipment.R;
import com.youth.banner.Banner;

public final class DeviceListFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Banner deviceBanner;

    @NonNull
    public final ImageView ivDeviceHelp;

    @NonNull
    public final ImageView ivDeviceScan;

    @NonNull
    public final RecyclerView recyclerViewDeviceList;

    /**
     * Same object as rootView, because the layout root carries the rlDevice id.
     */
    @NonNull
    public final ConstraintLayout rlDevice;

    @NonNull
    public final RelativeLayout rlDeviceTitle;

    @NonNull
    public final TextView tvDeviceGreet;

    @NonNull
    public final TextView tvDeviceUserName;

    /**
     * Private, so a holder exists only after bind has found every view.
     */
    private DeviceListFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Banner deviceBanner,
            @NonNull ImageView ivDeviceHelp, @NonNull ImageView ivDeviceScan,
            @NonNull RecyclerView recyclerViewDeviceList, @NonNull ConstraintLayout rlDevice,
            @NonNull RelativeLayout rlDeviceTitle, @NonNull TextView tvDeviceGreet,
            @NonNull TextView tvDeviceUserName) {
        this.rootView = rootView;
        this.deviceBanner = deviceBanner;
        this.ivDeviceHelp = ivDeviceHelp;
        this.ivDeviceScan = ivDeviceScan;
        this.recyclerViewDeviceList = recyclerViewDeviceList;
        this.rlDevice = rlDevice;
        this.rlDeviceTitle = rlDeviceTitle;
        this.tvDeviceGreet = tvDeviceGreet;
        this.tvDeviceUserName = tvDeviceUserName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Only this three-argument form exists here; pass a null parent and false to get a detached
     * tree.
     */
    @NonNull
    public static DeviceListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the inflater from attaching, so root is this layout's top view,
        // while a non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.device_list_fragment, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceListFragmentBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with id holding
        // the missing view's id.
        missingId: {
            id = R.id.deviceBanner;
            Banner deviceBanner = ViewBindings.findChildViewById(rootView, id);
            if (deviceBanner == null) {
                break missingId;
            }

            id = R.id.ivDeviceHelp;
            ImageView ivDeviceHelp = ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceHelp == null) {
                break missingId;
            }

            id = R.id.ivDeviceScan;
            ImageView ivDeviceScan = ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceScan == null) {
                break missingId;
            }

            id = R.id.recyclerViewDeviceList;
            RecyclerView recyclerViewDeviceList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewDeviceList == null) {
                break missingId;
            }

            // Not looked up, because the child search skips the root, which owns this id. The root
            // is cast and reused instead.
            ConstraintLayout rlDevice = (ConstraintLayout) rootView;

            id = R.id.rlDeviceTitle;
            RelativeLayout rlDeviceTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlDeviceTitle == null) {
                break missingId;
            }

            id = R.id.tvDeviceGreet;
            TextView tvDeviceGreet = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceGreet == null) {
                break missingId;
            }

            id = R.id.tvDeviceUserName;
            TextView tvDeviceUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceUserName == null) {
                break missingId;
            }

            // Both rootView and rlDevice receive the same ConstraintLayout instance.
            return new DeviceListFragmentBinding((ConstraintLayout) rootView, deviceBanner, ivDeviceHelp,
                    ivDeviceScan, recyclerViewDeviceList, rlDevice, rlDeviceTitle, tvDeviceGreet,
                    tvDeviceUserName);
        }
        // Example: a layout without the banner breaks at the first check, id stays
        // R.id.deviceBanner, and the message ends in id/deviceBanner.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
