/*
 * Binds R.layout.activity_dark_mode to ten typed fields: a CheckBox, two RadioButtons with a
 * RadioGroup, an ImageView, two TextViews, two Buttons and a plain View. inflate creates the view
 * tree and passes its root to bind. bind looks up the ten ids in declaration order and hands the
 * views, with the root cast to RelativeLayout, to the private constructor. Lookups stop at the
 * first id with no view, which bind reports in a NullPointerException. The fields are final, so
 * the binding never changes after it is built.
 */
package com.cynolix.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.setting.R;

public final class ActivityDarkModeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public field is required, because bind constructs the binding only after all ten
     * lookups return a view.
     */
    @NonNull
    public final CheckBox checkboxDarkMode;

    @NonNull
    public final ImageView ivCancel;

    /**
     * radioButtonDark, radioButtonNormal and radioGroupDarkMode are bound as three separate
     * fields, and the binding sets no checked state or listener on them.
     */
    @NonNull
    public final RadioButton radioButtonDark;

    @NonNull
    public final RadioButton radioButtonNormal;

    @NonNull
    public final RadioGroup radioGroupDarkMode;

    @NonNull
    public final TextView tvDarkModeSys;

    @NonNull
    public final TextView tvDarkModeSysSub;

    /**
     * tvModeSelectTitle and tvTitle are Buttons despite their tv prefix, and bind looks them up
     * with that type.
     */
    @NonNull
    public final Button tvModeSelectTitle;

    @NonNull
    public final Button tvTitle;

    /**
     * A plain View, so a widget of any type with this id satisfies bind.
     */
    @NonNull
    public final View viewDarkBg;

    /**
     * The constructor is private, so bind is the only path to an instance. After the root, the
     * parameters follow the order in which the fields are declared.
     */
    private ActivityDarkModeBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkboxDarkMode,
            @NonNull ImageView ivCancel, @NonNull RadioButton radioButtonDark, @NonNull RadioButton radioButtonNormal,
            @NonNull RadioGroup radioGroupDarkMode, @NonNull TextView tvDarkModeSys,
            @NonNull TextView tvDarkModeSysSub, @NonNull Button tvModeSelectTitle, @NonNull Button tvTitle,
            @NonNull View viewDarkBg) {
        this.rootView = rootView;
        this.checkboxDarkMode = checkboxDarkMode;
        this.ivCancel = ivCancel;
        this.radioButtonDark = radioButtonDark;
        this.radioButtonNormal = radioButtonNormal;
        this.radioGroupDarkMode = radioGroupDarkMode;
        this.tvDarkModeSys = tvDarkModeSys;
        this.tvDarkModeSysSub = tvDarkModeSysSub;
        this.tvModeSelectTitle = tvModeSelectTitle;
        this.tvTitle = tvTitle;
        this.viewDarkBg = viewDarkBg;
    }

    /**
     * Returns the root as RelativeLayout, the same view that was given to bind or produced by
     * inflate.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDarkModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so parent only supplies layout params, then adds the view itself
     * when attachToParent is true. In that case parent must be non-null.
     */
    @NonNull
    public static ActivityDarkModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_dark_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDarkModeBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so that the failure path below can name the id whose
        // lookup returned null.
        int id = R.id.checkboxDarkMode;
        CheckBox checkboxDarkMode = ViewBindings.findChildViewById(rootView, id);
        if (checkboxDarkMode != null) {
            id = R.id.ivCancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel != null) {
                id = R.id.radioButtonDark;
                RadioButton radioButtonDark = ViewBindings.findChildViewById(rootView, id);
                if (radioButtonDark != null) {
                    id = R.id.radioButtonNormal;
                    RadioButton radioButtonNormal = ViewBindings.findChildViewById(rootView, id);
                    if (radioButtonNormal != null) {
                        id = R.id.radioGroupDarkMode;
                        RadioGroup radioGroupDarkMode = ViewBindings.findChildViewById(rootView, id);
                        if (radioGroupDarkMode != null) {
                            id = R.id.tvDarkModeSys;
                            TextView tvDarkModeSys = ViewBindings.findChildViewById(rootView, id);
                            if (tvDarkModeSys != null) {
                                id = R.id.tvDarkModeSysSub;
                                TextView tvDarkModeSysSub = ViewBindings.findChildViewById(rootView, id);
                                if (tvDarkModeSysSub != null) {
                                    id = R.id.tvModeSelectTitle;
                                    Button tvModeSelectTitle = ViewBindings.findChildViewById(rootView, id);
                                    if (tvModeSelectTitle != null) {
                                        id = R.id.tvTitle;
                                        Button tvTitle = ViewBindings.findChildViewById(rootView, id);
                                        if (tvTitle != null) {
                                            id = R.id.viewDarkBg;
                                            View viewDarkBg = ViewBindings.findChildViewById(rootView, id);
                                            if (viewDarkBg != null) {
                                                // Reached only when all ten lookups found a view.
                                                // The cast throws ClassCastException if rootView is
                                                // not a RelativeLayout.
                                                return new ActivityDarkModeBinding((RelativeLayout) rootView, checkboxDarkMode, ivCancel, radioButtonDark, radioButtonNormal, radioGroupDarkMode, tvDarkModeSys, tvDarkModeSysSub, tvModeSelectTitle, tvTitle, viewDarkBg);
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
        // For example, if the first eight views are found but tvTitle is not, id is R.id.tvTitle,
        // and getResourceName turns it into the package:type/entry name placed in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
