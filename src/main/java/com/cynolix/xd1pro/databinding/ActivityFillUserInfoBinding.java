/*
 * Binds the views of the fill-user-info layout to typed fields. Callers use inflate to create the
 * view hierarchy, or bind to wrap one that already exists. Both paths end in bind. bind finds each
 * required child by id and casts it to its expected widget type. It either returns a binding with
 * every field set or throws, naming the first id it could not find. The root RelativeLayout is
 * exposed both through getRoot and through the main field.
 */
package com.cynolix.xd1pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.google.android.material.imageview.ShapeableImageView;
import com.cynolix.xd1pro.R;

public final class ActivityFillUserInfoBinding implements ViewBinding {
    /**
     * Same object as main: bind passes the cast root for both arguments.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView btFillInfoNext;
    @NonNull
    public final TextView btFillInfoTitle;
    @NonNull
    public final ShapeableImageView iconView;
    @NonNull
    public final ShapeableImageView iconViewFemale;
    @NonNull
    public final ImageView ivModeFemaleType;
    @NonNull
    public final ImageView ivModeType;
    @NonNull
    public final LinearLayout llGender;
    /**
     * Not found by id: bind takes it directly from the root view.
     */
    @NonNull
    public final RelativeLayout main;
    @NonNull
    public final RelativeLayout rlGender;
    @NonNull
    public final RelativeLayout rlGenderFeMale;
    @NonNull
    public final RelativeLayout rlGenderMale;
    @NonNull
    public final RelativeLayout rlHeight;
    @NonNull
    public final TextView tvFemale;
    @NonNull
    public final TextView tvFillInfGender;
    @NonNull
    public final TextView tvFillInfoHeight;
    @NonNull
    public final TextView tvFillInfoTips;
    @NonNull
    public final TextView tvMale;
    @NonNull
    public final TextView tvSubFillInfoTips;
    /**
     * A third-party wheel picker widget; bind casts the found view to this type.
     */
    @NonNull
    public final WheelView wheelViewFillInfo;

    /**
     * Private, so every instance comes from bind, which has already checked each argument for
     * null.
     */
    private ActivityFillUserInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView btFillInfoNext, @NonNull TextView btFillInfoTitle, @NonNull ShapeableImageView iconView, @NonNull ShapeableImageView iconViewFemale, @NonNull ImageView ivModeFemaleType, @NonNull ImageView ivModeType, @NonNull LinearLayout llGender, @NonNull RelativeLayout main, @NonNull RelativeLayout rlGender, @NonNull RelativeLayout rlGenderFeMale, @NonNull RelativeLayout rlGenderMale, @NonNull RelativeLayout rlHeight, @NonNull TextView tvFemale, @NonNull TextView tvFillInfGender, @NonNull TextView tvFillInfoHeight, @NonNull TextView tvFillInfoTips, @NonNull TextView tvMale, @NonNull TextView tvSubFillInfoTips, @NonNull WheelView wheelViewFillInfo) {
        this.rootView = rootView;
        this.btFillInfoNext = btFillInfoNext;
        this.btFillInfoTitle = btFillInfoTitle;
        this.iconView = iconView;
        this.iconViewFemale = iconViewFemale;
        this.ivModeFemaleType = ivModeFemaleType;
        this.ivModeType = ivModeType;
        this.llGender = llGender;
        this.main = main;
        this.rlGender = rlGender;
        this.rlGenderFeMale = rlGenderFeMale;
        this.rlGenderMale = rlGenderMale;
        this.rlHeight = rlHeight;
        this.tvFemale = tvFemale;
        this.tvFillInfGender = tvFillInfGender;
        this.tvFillInfoHeight = tvFillInfoHeight;
        this.tvFillInfoTips = tvFillInfoTips;
        this.tvMale = tvMale;
        this.tvSubFillInfoTips = tvSubFillInfoTips;
        this.wheelViewFillInfo = wheelViewFillInfo;
    }

    /**
     * Returns the layout's root view, which is also the main field.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attachment. A parent is needed to turn the root's layout_
     * attributes into layout params, so with none they are not applied.
     */
    @NonNull
    public static ActivityFillUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because the addView call dereferences
     * it.
     */
    @NonNull
    public static ActivityFillUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when the caller asks for attachment.
        // With false it returns the layout root itself, not the parent, and that root is what bind
        // needs. Passing parent still lets the root get layout params suited to that parent.
        View root = inflater.inflate(R.layout.activity_fill_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup sits inside the previous one's null check, so the search stops at the first
     * missing view. Before each lookup, id is set to the id being tried, and the failure message
     * later names that id. A view found under an expected id but of another widget type makes its
     * cast throw ClassCastException.
     */
    @NonNull
    public static ActivityFillUserInfoBinding bind(@NonNull View rootView) {
        // Set before the first lookup so the fall-through path always has the id that failed.
        int id = R.id.btFillInfoNext;
        TextView btFillInfoNext = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (btFillInfoNext != null) {
            id = R.id.btFillInfoTitle;
            TextView btFillInfoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btFillInfoTitle != null) {
                id = R.id.iconView;
                ShapeableImageView iconView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                if (iconView != null) {
                    id = R.id.iconViewFemale;
                    ShapeableImageView iconViewFemale = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                    if (iconViewFemale != null) {
                        id = R.id.ivModeFemaleType;
                        ImageView ivModeFemaleType = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivModeFemaleType != null) {
                            id = R.id.ivModeType;
                            ImageView ivModeType = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (ivModeType != null) {
                                id = R.id.llGender;
                                LinearLayout llGender = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (llGender != null) {
                                    // The root itself becomes main without any lookup. This cast,
                                    // and so this binding, requires the layout root to be a
                                    // RelativeLayout.
                                    RelativeLayout main = (RelativeLayout) rootView;
                                    id = R.id.rlGender;
                                    RelativeLayout rlGender = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (rlGender != null) {
                                        id = R.id.rlGenderFeMale;
                                        RelativeLayout rlGenderFeMale = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (rlGenderFeMale != null) {
                                            id = R.id.rlGenderMale;
                                            RelativeLayout rlGenderMale = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (rlGenderMale != null) {
                                                id = R.id.rlHeight;
                                                RelativeLayout rlHeight = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (rlHeight != null) {
                                                    id = R.id.tvFemale;
                                                    TextView tvFemale = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvFemale != null) {
                                                        id = R.id.tvFillInfGender;
                                                        TextView tvFillInfGender = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvFillInfGender != null) {
                                                            id = R.id.tvFillInfoHeight;
                                                            TextView tvFillInfoHeight = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (tvFillInfoHeight != null) {
                                                                id = R.id.tvFillInfoTips;
                                                                TextView tvFillInfoTips = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (tvFillInfoTips != null) {
                                                                    id = R.id.tvMale;
                                                                    TextView tvMale = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvMale != null) {
                                                                        id = R.id.tvSubFillInfoTips;
                                                                        TextView tvSubFillInfoTips = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvSubFillInfoTips != null) {
                                                                            id = R.id.wheelViewFillInfo;
                                                                            WheelView wheelViewFillInfo = (WheelView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (wheelViewFillInfo != null) {
                                                                                // main is passed twice, filling both rootView and
                                                                                // the public main field with the same view.
                                                                                return new ActivityFillUserInfoBinding(main, btFillInfoNext, btFillInfoTitle, iconView, iconViewFemale, ivModeFemaleType, ivModeType, llGender, main, rlGender, rlGenderFeMale, rlGenderMale, rlHeight, tvFemale, tvFillInfGender, tvFillInfoHeight, tvFillInfoTips, tvMale, tvSubFillInfoTips, wheelViewFillInfo);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reachable only after a failed lookup. For example, if tvMale is absent, id equals
        // R.id.tvMale and the message ends with that view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // The method throws NullPointerException instead of returning null, so callers never get a
        // partly filled binding. If the id itself were unknown to the resources, getResourceName
        // would throw Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
