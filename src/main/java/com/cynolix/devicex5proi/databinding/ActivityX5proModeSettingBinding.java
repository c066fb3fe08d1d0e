/*
 * Maps the views of the activity_x5pro_mode_setting layout onto typed public final fields, so
 * callers can use them without repeated ID lookups. An instance comes from inflate, which inflates
 * the layout and passes its root to bind, or from bind directly on a root that is already
 * inflated. bind looks up each required ID in a fixed order and casts each result to the field's
 * declared type. It calls the private constructor only after every lookup succeeds. If any ID is
 * absent, it throws a NullPointerException naming that ID, so a returned instance never holds a
 * null view.
 */
package com.cynolix.devicex5proi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.devicex5proi.R;
import com.cynolix.module_x5proi.ScaleSelectView;

public final class ActivityX5proModeSettingBinding implements ViewBinding {
    /**
     * Root of the inflated layout. It is private and reached only through getRoot, which returns
     * the same view that bind was given.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field below holds the view found under the root by the R.id of the same name,
     * cast to the declared type. No listeners, text or state are set here, so the caller wires up
     * behaviour after binding.
     */
    @NonNull
    public final TextView btSaveMode;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final ImageButton btnEdit;

    @NonNull
    public final LinearLayout heatTimeContainer;

    @NonNull
    public final LinearLayout heatTypeContainer;

    @NonNull
    public final ImageView ivMild;

    @NonNull
    public final ImageView ivRelax;

    @NonNull
    public final ImageView ivSoft;

    @NonNull
    public final ImageView ivStrong;

    @NonNull
    public final ImageView ivWarm;

    @NonNull
    public final ImageView ivWave;

    @NonNull
    public final LinearLayout llCustomTime;

    @NonNull
    public final LinearLayout llHeatCustomTime;

    @NonNull
    public final LinearLayout llMassageMode;

    @NonNull
    public final LinearLayout massageTimeContainer;

    @NonNull
    public final LinearLayout massageTypeContainer;

    /**
     * Only the view is found here. This class attaches no adapter or layout manager, so the caller
     * must set them before the list shows anything.
     */
    @NonNull
    public final RecyclerView rvIcons;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final TextView tv15Min;

    @NonNull
    public final TextView tv20Min;

    @NonNull
    public final TextView tv30Min;

    @NonNull
    public final TextView tvDiyHotTime;

    @NonNull
    public final TextView tvDiyMassageTime;

    @NonNull
    public final TextView tvHeat15Min;

    @NonNull
    public final TextView tvHeat20Min;

    @NonNull
    public final TextView tvHeat30Min;

    @NonNull
    public final TextView tvHeatMode1;

    @NonNull
    public final TextView tvHeatMode2;

    @NonNull
    public final TextView tvHeatTitle;

    @NonNull
    public final TextView tvIconTitle;

    @NonNull
    public final TextView tvMassageModeName;

    @NonNull
    public final TextView tvMassageName1;

    @NonNull
    public final TextView tvMassageName2;

    @NonNull
    public final TextView tvMassageName3;

    @NonNull
    public final TextView tvMassageTitle;

    @NonNull
    public final TextView tvModeName;

    @NonNull
    public final TextView tvWaistTitle;

    /**
     * Typed as plain View, so bind stores it without a cast and accepts any view class for this
     * ID.
     */
    @NonNull
    public final View viewMask;

    /**
     * Declared as ScaleSelectView, and bind casts the found view to it, so the layout must use
     * that class or a subclass for this ID.
     */
    @NonNull
    public final ScaleSelectView waistSupportSeekbar;

    /**
     * Private, so the only way to get an instance is bind, which passes in views it has already
     * checked for null. The parameter order must match the argument order of the constructor call
     * at the end of bind.
     */
    private ActivityX5proModeSettingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btSaveMode,
                                            @NonNull ImageButton btnBack, @NonNull ImageButton btnEdit,
                                            @NonNull LinearLayout heatTimeContainer,
                                            @NonNull LinearLayout heatTypeContainer, @NonNull ImageView ivMild,
                                            @NonNull ImageView ivRelax, @NonNull ImageView ivSoft,
                                            @NonNull ImageView ivStrong, @NonNull ImageView ivWarm,
                                            @NonNull ImageView ivWave, @NonNull LinearLayout llCustomTime,
                                            @NonNull LinearLayout llHeatCustomTime,
                                            @NonNull LinearLayout llMassageMode,
                                            @NonNull LinearLayout massageTimeContainer,
                                            @NonNull LinearLayout massageTypeContainer,
                                            @NonNull RecyclerView rvIcons, @NonNull RelativeLayout toolbar,
                                            @NonNull TextView tv15Min, @NonNull TextView tv20Min,
                                            @NonNull TextView tv30Min, @NonNull TextView tvDiyHotTime,
                                            @NonNull TextView tvDiyMassageTime, @NonNull TextView tvHeat15Min,
                                            @NonNull TextView tvHeat20Min, @NonNull TextView tvHeat30Min,
                                            @NonNull TextView tvHeatMode1, @NonNull TextView tvHeatMode2,
                                            @NonNull TextView tvHeatTitle, @NonNull TextView tvIconTitle,
                                            @NonNull TextView tvMassageModeName, @NonNull TextView tvMassageName1,
                                            @NonNull TextView tvMassageName2, @NonNull TextView tvMassageName3,
                                            @NonNull TextView tvMassageTitle, @NonNull TextView tvModeName,
                                            @NonNull TextView tvWaistTitle, @NonNull View viewMask,
                                            @NonNull ScaleSelectView waistSupportSeekbar) {
        // Plain reference assignments with no validation; the @NonNull guarantee rests entirely on
        // the null checks in bind.
        this.rootView = rootView;
        this.btSaveMode = btSaveMode;
        this.btnBack = btnBack;
        this.btnEdit = btnEdit;
        this.heatTimeContainer = heatTimeContainer;
        this.heatTypeContainer = heatTypeContainer;
        this.ivMild = ivMild;
        this.ivRelax = ivRelax;
        this.ivSoft = ivSoft;
        this.ivStrong = ivStrong;
        this.ivWarm = ivWarm;
        this.ivWave = ivWave;
        this.llCustomTime = llCustomTime;
        this.llHeatCustomTime = llHeatCustomTime;
        this.llMassageMode = llMassageMode;
        this.massageTimeContainer = massageTimeContainer;
        this.massageTypeContainer = massageTypeContainer;
        this.rvIcons = rvIcons;
        this.toolbar = toolbar;
        this.tv15Min = tv15Min;
        this.tv20Min = tv20Min;
        this.tv30Min = tv30Min;
        this.tvDiyHotTime = tvDiyHotTime;
        this.tvDiyMassageTime = tvDiyMassageTime;
        this.tvHeat15Min = tvHeat15Min;
        this.tvHeat20Min = tvHeat20Min;
        this.tvHeat30Min = tvHeat30Min;
        this.tvHeatMode1 = tvHeatMode1;
        this.tvHeatMode2 = tvHeatMode2;
        this.tvHeatTitle = tvHeatTitle;
        this.tvIconTitle = tvIconTitle;
        this.tvMassageModeName = tvMassageModeName;
        this.tvMassageName1 = tvMassageName1;
        this.tvMassageName2 = tvMassageName2;
        this.tvMassageName3 = tvMassageName3;
        this.tvMassageTitle = tvMassageTitle;
        this.tvModeName = tvModeName;
        this.tvWaistTitle = tvWaistTitle;
        this.viewMask = viewMask;
        this.waistSupportSeekbar = waistSupportSeekbar;
    }

    /**
     * Returns the ConstraintLayout root that bind received, which the caller sets as content or
     * adds to a parent.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Form with no parent: the layout is inflated standalone and nothing is attached, so the
     * caller must place getRoot() itself, for example with setContentView.
     */
    @NonNull
    public static ActivityX5proModeSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityX5proModeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root rather
        // than parent. bind needs that root, and passing true would hand it the parent instead.
        // parent is still passed so the root gets layout params suited to it.
        View root = inflater.inflate(R.layout.activity_x5pro_mode_setting, parent, false);
        // Attachment is done by hand after inflation. When attachToParent is true, parent must be
        // non-null, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Looks up and checks every child view, and throws if the inflated layout lacks any
        // required ID.
        return bind(root);
    }

    /**
     * Accepts any view whose root is a ConstraintLayout holding all the required child IDs. A root
     * of another type fails with ClassCastException at the final constructor call, after all
     * lookups have passed.
     */
    @NonNull
    public static ActivityX5proModeSettingBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view ID so a missing view can be reported by name.
        int id;
        // Labeled block: each failed lookup breaks out of it to the throw below, while the success
        // path returns from inside, so the code after the block runs only on failure. Because the
        // lookups run in this order, only the first missing ID is reported. If both ivMild and
        // tvModeName were absent, the message would name ivMild.
        missingId:
        {
            // Each step sets id before its lookup, so when a result is null, id still names the
            // view that failed by the time control reaches getResourceName.
            id = R.id.btSaveMode;
            TextView btSaveMode = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btSaveMode == null) {
                break missingId;
            }

            id = R.id.btnBack;
            ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnEdit;
            ImageButton btnEdit = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.heatTimeContainer;
            LinearLayout heatTimeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (heatTimeContainer == null) {
                break missingId;
            }

            id = R.id.heatTypeContainer;
            LinearLayout heatTypeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (heatTypeContainer == null) {
                break missingId;
            }

            id = R.id.ivMild;
            ImageView ivMild = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMild == null) {
                break missingId;
            }

            id = R.id.ivRelax;
            ImageView ivRelax = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRelax == null) {
                break missingId;
            }

            id = R.id.ivSoft;
            ImageView ivSoft = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSoft == null) {
                break missingId;
            }

            id = R.id.ivStrong;
            ImageView ivStrong = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivStrong == null) {
                break missingId;
            }

            id = R.id.ivWarm;
            ImageView ivWarm = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivWarm == null) {
                break missingId;
            }

            id = R.id.ivWave;
            ImageView ivWave = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivWave == null) {
                break missingId;
            }

            id = R.id.llCustomTime;
            LinearLayout llCustomTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llCustomTime == null) {
                break missingId;
            }

            id = R.id.llHeatCustomTime;
            LinearLayout llHeatCustomTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llHeatCustomTime == null) {
                break missingId;
            }

            id = R.id.llMassageMode;
            LinearLayout llMassageMode = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llMassageMode == null) {
                break missingId;
            }

            id = R.id.massageTimeContainer;
            LinearLayout massageTimeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (massageTimeContainer == null) {
                break missingId;
            }

            id = R.id.massageTypeContainer;
            LinearLayout massageTypeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (massageTypeContainer == null) {
                break missingId;
            }

            // Each cast assumes the view with this ID has the declared class. A view of another
            // class throws ClassCastException here, not the missing-ID NullPointerException.
            id = R.id.rvIcons;
            RecyclerView rvIcons = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvIcons == null) {
                break missingId;
            }

            // The toolbar is expected to be a RelativeLayout. Only the container is bound; its
            // children are not fields here.
            id = R.id.toolbar;
            RelativeLayout toolbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv15Min;
            TextView tv15Min = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv15Min == null) {
                break missingId;
            }

            id = R.id.tv20Min;
            TextView tv20Min = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv20Min == null) {
                break missingId;
            }

            id = R.id.tv30Min;
            TextView tv30Min = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv30Min == null) {
                break missingId;
            }

            id = R.id.tvDiyHotTime;
            TextView tvDiyHotTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDiyHotTime == null) {
                break missingId;
            }

            id = R.id.tvDiyMassageTime;
            TextView tvDiyMassageTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDiyMassageTime == null) {
                break missingId;
            }

            id = R.id.tvHeat15Min;
            TextView tvHeat15Min = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHeat15Min == null) {
                break missingId;
            }

            id = R.id.tvHeat20Min;
            TextView tvHeat20Min = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHeat20Min == null) {
                break missingId;
            }

            id = R.id.tvHeat30Min;
            TextView tvHeat30Min = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHeat30Min == null) {
                break missingId;
            }

            id = R.id.tvHeatMode1;
            TextView tvHeatMode1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHeatMode1 == null) {
                break missingId;
            }

            id = R.id.tvHeatMode2;
            TextView tvHeatMode2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHeatMode2 == null) {
                break missingId;
            }

            id = R.id.tvHeatTitle;
            TextView tvHeatTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHeatTitle == null) {
                break missingId;
            }

            id = R.id.tvIconTitle;
            TextView tvIconTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvIconTitle == null) {
                break missingId;
            }

            id = R.id.tvMassageModeName;
            TextView tvMassageModeName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMassageModeName == null) {
                break missingId;
            }

            id = R.id.tvMassageName1;
            TextView tvMassageName1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMassageName1 == null) {
                break missingId;
            }

            id = R.id.tvMassageName2;
            TextView tvMassageName2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMassageName2 == null) {
                break missingId;
            }

            id = R.id.tvMassageName3;
            TextView tvMassageName3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMassageName3 == null) {
                break missingId;
            }

            id = R.id.tvMassageTitle;
            TextView tvMassageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMassageTitle == null) {
                break missingId;
            }

            id = R.id.tvModeName;
            TextView tvModeName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvModeName == null) {
                break missingId;
            }

            id = R.id.tvWaistTitle;
            TextView tvWaistTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWaistTitle == null) {
                break missingId;
            }

            // No cast here, to match the field's plain View type, so any view class with this ID
            // passes.
            id = R.id.viewMask;
            View viewMask = ViewBindings.findChildViewById(rootView, id);
            if (viewMask == null) {
                break missingId;
            }

            // Last lookup. After it, no later ID can fail, so reaching the next statement means
            // every view was found.
            id = R.id.waistSupportSeekbar;
            ScaleSelectView waistSupportSeekbar = (ScaleSelectView) ViewBindings.findChildViewById(rootView, id);
            if (waistSupportSeekbar == null) {
                break missingId;
            }

            // Reached only when every lookup returned a non-null view. The root is cast to
            // ConstraintLayout here, so a root of the wrong type fails only at this point.
            return new ActivityX5proModeSettingBinding((ConstraintLayout) rootView, btSaveMode, btnBack, btnEdit,
                    heatTimeContainer, heatTypeContainer, ivMild, ivRelax, ivSoft, ivStrong, ivWarm, ivWave,
                    llCustomTime, llHeatCustomTime, llMassageMode, massageTimeContainer, massageTypeContainer, rvIcons,
                    toolbar, tv15Min, tv20Min, tv30Min, tvDiyHotTime, tvDiyMassageTime, tvHeat15Min, tvHeat20Min,
                    tvHeat30Min, tvHeatMode1, tvHeatMode2, tvHeatTitle, tvIconTitle, tvMassageModeName, tvMassageName1,
                    tvMassageName2, tvMassageName3, tvMassageTitle, tvModeName, tvWaistTitle, viewMask, waistSupportSeekbar);
        }
        // getResourceName turns the numeric id into its full name of the form package:id/entry, so
        // a missing btSaveMode is reported with an id/btSaveMode suffix. This local missingId
        // string shares the label's name but is a separate identifier, because Java keeps labels
        // and variables apart.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws an unchecked NullPointerException, so callers need no try/catch, and a layout
        // that lacks a required view ends binding at once.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
