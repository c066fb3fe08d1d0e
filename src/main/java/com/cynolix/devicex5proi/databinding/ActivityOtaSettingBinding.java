/*
 * Wraps the activity_ota_setting layout, turning its root and ten named children into final fields
 * of one object. The children are two CheckBoxes, two RelativeLayout rows, four TextViews, a
 * cancel ImageView and a tvTitle Button. inflate creates the tree and passes its root to bind,
 * which looks up the ids in a fixed order and calls the private constructor only once every lookup
 * succeeds. The first absent id stops the chain and is reported by resource name in a
 * NullPointerException, so a partly bound object never exists.
 */
package com.cynolix.devicex5proi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.devicex5proi.R;

public final class ActivityOtaSettingBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public field is assigned once in the constructor from a non-null lookup result, so
     * callers can use them without null checks.
     */
    @NonNull
    public final CheckBox checkboxDeviceNotify;
    @NonNull
    public final CheckBox checkboxSysNotify;
    @NonNull
    public final ImageView ivCancel;
    /**
     * Row containers typed as RelativeLayout; the cast in bind throws if the layout puts these ids
     * on another view type.
     */
    @NonNull
    public final RelativeLayout rlDeviceNotify;
    @NonNull
    public final RelativeLayout rlPushNotify;
    @NonNull
    public final TextView tvDeviceMsg;
    @NonNull
    public final TextView tvDeviceMsgSub;
    @NonNull
    public final TextView tvPushMsg;
    @NonNull
    public final TextView tvPushMsgSub;
    /**
     * A Button despite its prefix, matching the cast in bind.
     */
    @NonNull
    public final Button tvTitle;

    /**
     * Private: bind is its only caller, and bind passes only views it has found.
     */
    private ActivityOtaSettingBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkboxDeviceNotify, @NonNull CheckBox checkboxSysNotify, @NonNull ImageView ivCancel, @NonNull RelativeLayout rlDeviceNotify, @NonNull RelativeLayout rlPushNotify, @NonNull TextView tvDeviceMsg, @NonNull TextView tvDeviceMsgSub, @NonNull TextView tvPushMsg, @NonNull TextView tvPushMsgSub, @NonNull Button tvTitle) {
        this.rootView = rootView;
        this.checkboxDeviceNotify = checkboxDeviceNotify;
        this.checkboxSysNotify = checkboxSysNotify;
        this.ivCancel = ivCancel;
        this.rlDeviceNotify = rlDeviceNotify;
        this.rlPushNotify = rlPushNotify;
        this.tvDeviceMsg = tvDeviceMsg;
        this.tvDeviceMsgSub = tvDeviceMsgSub;
        this.tvPushMsg = tvPushMsg;
        this.tvPushMsgSub = tvPushMsgSub;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityOtaSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is attached nowhere and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOtaSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params while attaching is deferred, so bind sees the layout's
        // root and not parent. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.activity_ota_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOtaSettingBinding bind(@NonNull View rootView) {
        View view = rootView;
        // id follows each lookup. If, say, tvPushMsg is missing, the checks stop there,
        // tvPushMsgSub and tvTitle are skipped, and the message names tvPushMsg.
        int id = R.id.checkboxDeviceNotify;
        CheckBox checkboxDeviceNotify = (CheckBox) ViewBindings.findChildViewById(view, id);
        if (checkboxDeviceNotify != null) {
            id = R.id.checkboxSysNotify;
            CheckBox checkboxSysNotify = (CheckBox) ViewBindings.findChildViewById(view, id);
            if (checkboxSysNotify != null) {
                id = R.id.ivCancel;
                ImageView ivCancel = (ImageView) ViewBindings.findChildViewById(view, id);
                if (ivCancel != null) {
                    id = R.id.rlDeviceNotify;
                    RelativeLayout rlDeviceNotify = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                    if (rlDeviceNotify != null) {
                        id = R.id.rlPushNotify;
                        RelativeLayout rlPushNotify = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                        if (rlPushNotify != null) {
                            id = R.id.tvDeviceMsg;
                            TextView tvDeviceMsg = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvDeviceMsg != null) {
                                id = R.id.tvDeviceMsgSub;
                                TextView tvDeviceMsgSub = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvDeviceMsgSub != null) {
                                    id = R.id.tvPushMsg;
                                    TextView tvPushMsg = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (tvPushMsg != null) {
                                        id = R.id.tvPushMsgSub;
                                        TextView tvPushMsgSub = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvPushMsgSub != null) {
                                            id = R.id.tvTitle;
                                            Button tvTitle = (Button) ViewBindings.findChildViewById(view, id);
                                            if (tvTitle != null) {
                                                // All ten children were found; the layout's top view
                                                // must itself be a RelativeLayout for this cast.
                                                return new ActivityOtaSettingBinding((RelativeLayout) rootView, checkboxDeviceNotify, checkboxSysNotify, ivCancel, rlDeviceNotify, rlPushNotify, tvDeviceMsg, tvDeviceMsgSub, tvPushMsg, tvPushMsgSub, tvTitle);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only on a failed lookup, with id still set to the view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
