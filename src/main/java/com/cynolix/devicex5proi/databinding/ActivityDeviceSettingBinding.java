/*
 * Wraps the activity_device_setting layout, binding a cancel ImageView, a RecyclerView and a
 * tvTitle Button to the typed fields of one object. inflate builds the tree and passes its root to
 * bind. bind looks up the three ids in order and constructs the binding only if all of them exist;
 * otherwise it throws a NullPointerException that names the first missing id.
 */
package com.cynolix.devicex5proi.databinding;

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

import com.cynolix.devicex5proi.R;

public final class ActivityDeviceSettingBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivCancel;
    @NonNull
    public final RecyclerView recyclerViewMoreSetting;
    @NonNull
    public final Button tvTitle;

    private ActivityDeviceSettingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCancel, @NonNull RecyclerView recyclerViewMoreSetting, @NonNull Button tvTitle) {
        this.rootView = rootView;
        this.ivCancel = ivCancel;
        this.recyclerViewMoreSetting = recyclerViewMoreSetting;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent so it gets layout params, but without attaching, so bind
        // receives the layout root rather than parent. Attaching afterwards needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_device_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceSettingBinding bind(@NonNull View rootView) {
        View view = rootView;
        // id tracks the current lookup so the exception reports the first missing view. For
        // example, a layout lacking recyclerViewMoreSetting fails there, and tvTitle is never
        // checked.
        int id = R.id.ivCancel;
        ImageView ivCancel = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivCancel != null) {
            id = R.id.recyclerViewMoreSetting;
            RecyclerView recyclerViewMoreSetting = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerViewMoreSetting != null) {
                id = R.id.tvTitle;
                Button tvTitle = (Button) ViewBindings.findChildViewById(view, id);
                if (tvTitle != null) {
                    // All three lookups succeeded; the root cast requires the layout's top view to
                    // be a RelativeLayout.
                    return new ActivityDeviceSettingBinding((RelativeLayout) rootView, ivCancel, recyclerViewMoreSetting, tvTitle);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
