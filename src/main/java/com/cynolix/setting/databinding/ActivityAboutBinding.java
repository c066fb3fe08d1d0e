/*
 * Binds the views of R.layout.activity_about to typed, final fields. inflate builds the view tree
 * and passes its root to bind, and bind can also be called on its own for a view inflated
 * elsewhere. bind looks up 26 views by id in a fixed order and hands them, with the root cast to
 * RelativeLayout, to the private constructor, which only stores them. Lookups stop at the first id
 * that has no view, and bind then throws a NullPointerException naming that id, so an instance
 * exists only when every view was found. Nothing changes after construction, and no other state is
 * kept.
 */
package com.cynolix.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cynolix.setting.R;

/**
 * 关于界面布局绑定
 */
public final class ActivityAboutBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind fills it by casting the view it was given to
     * RelativeLayout, and only getRoot exposes it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public view field below is final and set once by the constructor. None is null after
     * construction, because bind checks every lookup before it calls the constructor, so callers
     * can use these fields without null checks.
     */
    @NonNull
    public final TextView btAboutUpdate;

    /**
     * btArgrementName and btArgrementTime are TextView fields despite their bt prefix, like
     * btPrivacyName and btPrivacyTime below, and bind looks them up as TextView.
     */
    @NonNull
    public final TextView btArgrementName;

    @NonNull
    public final TextView btArgrementTime;

    /**
     * This is the only Button among the bt-prefixed fields. bind assigns the lookup result to a
     * Button local, so the view that carries this id in the layout has to be a Button or a
     * subclass of it.
     */
    @NonNull
    public final Button btNeedUpdate;

    @NonNull
    public final TextView btPrivacyName;

    @NonNull
    public final TextView btPrivacyTime;

    /**
     * Four ShapeableImageView fields in a row, each looked up in bind by the id of the same name
     * and in this same order.
     */
    @NonNull
    public final ShapeableImageView ivAboutBilibili;

    @NonNull
    public final ShapeableImageView ivAboutDouyin;

    @NonNull
    public final ShapeableImageView ivAboutWeChat;

    @NonNull
    public final ShapeableImageView ivAboutXiaoHongshu;

    @NonNull
    public final ImageView ivArgrementArrow;

    /**
     * Typed as ImageFilterView from the ConstraintLayout utils package, so the layout has to use
     * that widget for this id rather than a plain ImageView.
     */
    @NonNull
    public final ImageFilterView ivLogo;

    @NonNull
    public final ImageView ivPrivacyArrow;

    /**
     * Three nested RelativeLayouts, distinct from the root, which bind finds under rootView like
     * any other child.
     */
    @NonNull
    public final RelativeLayout rlArgrement;

    @NonNull
    public final RelativeLayout rlDeviceManMassage;

    @NonNull
    public final RelativeLayout rlPrivacy;

    @NonNull
    public final TextView tvAboutCopyright;

    @NonNull
    public final TextView tvAboutCopyrightSub;

    /**
     * tvAppName, tvAppNo, tvAppVersion, tvDeviceToken and tvThirdAuthInfo are TextView fields. The
     * binding only finds them and sets no text, so what they show comes from the layout or from
     * callers.
     */
    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvAppNo;

    /**
     * Despite the tv prefix this field is an ImageView, matching the type bind uses for its
     * lookup.
     */
    @NonNull
    public final ImageView tvAppNoArrow;

    @NonNull
    public final TextView tvAppVersion;

    @NonNull
    public final TextView tvDeviceToken;

    @NonNull
    public final TextView tvThirdAuthInfo;

    /**
     * Both divider fields are plain View, so a widget of any type with these ids satisfies bind.
     */
    @NonNull
    public final View viewDividerAgreement;

    @NonNull
    public final View viewDividerPrivacy;

    /**
     * The constructor is private, so bind is the only path to an instance. It takes the root first
     * and then the 26 views in the order the fields are declared, which is the same order bind
     * passes them in.
     */
    private ActivityAboutBinding(@NonNull RelativeLayout rootView, @NonNull TextView btAboutUpdate,
            @NonNull TextView btArgrementName, @NonNull TextView btArgrementTime, @NonNull Button btNeedUpdate,
            @NonNull TextView btPrivacyName, @NonNull TextView btPrivacyTime,
            @NonNull ShapeableImageView ivAboutBilibili, @NonNull ShapeableImageView ivAboutDouyin,
            @NonNull ShapeableImageView ivAboutWeChat, @NonNull ShapeableImageView ivAboutXiaoHongshu,
            @NonNull ImageView ivArgrementArrow, @NonNull ImageFilterView ivLogo, @NonNull ImageView ivPrivacyArrow,
            @NonNull RelativeLayout rlArgrement, @NonNull RelativeLayout rlDeviceManMassage,
            @NonNull RelativeLayout rlPrivacy, @NonNull TextView tvAboutCopyright,
            @NonNull TextView tvAboutCopyrightSub, @NonNull TextView tvAppName, @NonNull TextView tvAppNo,
            @NonNull ImageView tvAppNoArrow, @NonNull TextView tvAppVersion, @NonNull TextView tvDeviceToken,
            @NonNull TextView tvThirdAuthInfo, @NonNull View viewDividerAgreement,
            @NonNull View viewDividerPrivacy) {
        // These are plain assignments with no checks, so the non-null guarantee rests entirely on
        // bind.
        this.rootView = rootView;
        this.btAboutUpdate = btAboutUpdate;
        this.btArgrementName = btArgrementName;
        this.btArgrementTime = btArgrementTime;
        this.btNeedUpdate = btNeedUpdate;
        this.btPrivacyName = btPrivacyName;
        this.btPrivacyTime = btPrivacyTime;
        this.ivAboutBilibili = ivAboutBilibili;
        this.ivAboutDouyin = ivAboutDouyin;
        this.ivAboutWeChat = ivAboutWeChat;
        this.ivAboutXiaoHongshu = ivAboutXiaoHongshu;
        this.ivArgrementArrow = ivArgrementArrow;
        this.ivLogo = ivLogo;
        this.ivPrivacyArrow = ivPrivacyArrow;
        this.rlArgrement = rlArgrement;
        this.rlDeviceManMassage = rlDeviceManMassage;
        this.rlPrivacy = rlPrivacy;
        this.tvAboutCopyright = tvAboutCopyright;
        this.tvAboutCopyrightSub = tvAboutCopyrightSub;
        this.tvAppName = tvAppName;
        this.tvAppNo = tvAppNo;
        this.tvAppNoArrow = tvAppNoArrow;
        this.tvAppVersion = tvAppVersion;
        this.tvDeviceToken = tvDeviceToken;
        this.tvThirdAuthInfo = tvThirdAuthInfo;
        this.viewDividerAgreement = viewDividerAgreement;
        this.viewDividerPrivacy = viewDividerPrivacy;
    }

    /**
     * Returns the root narrowed to RelativeLayout, as a covariant override of ViewBinding.getRoot.
     * It is the view that was passed to bind or produced by inflate.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut that inflates with no parent and no attach. With a null parent the inflater has no
     * container to resolve the root's layout_ attributes against.
     */
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with the attach flag always false, so parent only supplies layout params during
     * inflation, then attaches the view by hand when attachToParent is true. In that case parent
     * must be non-null, since addView is called on it directly.
     */
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent together with false lets the inflater build the root's layout params from
        // parent's LayoutParams type without adding the view yet.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if the layout lacks a required id, the exception is thrown
        // only after the root is already a child of parent.
        return bind(root);
    }

    /**
     * Checks 26 ids one by one in a fixed order, with each lookup nested inside the previous null
     * test. The first missing view therefore skips all later lookups and falls through to the
     * error path. On success the binding wraps the given view object itself.
     */
    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup most recently tried, which is exactly the one that
        // failed when control reaches the throw below.
        int id = R.id.btAboutUpdate;
        // ViewBindings.findChildViewById returns null when no view with this id exists under
        // rootView, and that null is what each following if tests.
        TextView btAboutUpdate = ViewBindings.findChildViewById(rootView, id);
        if (btAboutUpdate != null) {
            id = R.id.btArgrementName;
            TextView btArgrementName = ViewBindings.findChildViewById(rootView, id);
            if (btArgrementName != null) {
                id = R.id.btArgrementTime;
                TextView btArgrementTime = ViewBindings.findChildViewById(rootView, id);
                if (btArgrementTime != null) {
                    id = R.id.btNeedUpdate;
                    Button btNeedUpdate = ViewBindings.findChildViewById(rootView, id);
                    if (btNeedUpdate != null) {
                        id = R.id.btPrivacyName;
                        TextView btPrivacyName = ViewBindings.findChildViewById(rootView, id);
                        if (btPrivacyName != null) {
                            id = R.id.btPrivacyTime;
                            TextView btPrivacyTime = ViewBindings.findChildViewById(rootView, id);
                            if (btPrivacyTime != null) {
                                id = R.id.ivAboutBilibili;
                                ShapeableImageView ivAboutBilibili = ViewBindings.findChildViewById(rootView, id);
                                if (ivAboutBilibili != null) {
                                    id = R.id.ivAboutDouyin;
                                    ShapeableImageView ivAboutDouyin = ViewBindings.findChildViewById(rootView, id);
                                    if (ivAboutDouyin != null) {
                                        id = R.id.ivAboutWeChat;
                                        ShapeableImageView ivAboutWeChat = ViewBindings.findChildViewById(rootView, id);
                                        if (ivAboutWeChat != null) {
                                            id = R.id.ivAboutXiaoHongshu;
                                            ShapeableImageView ivAboutXiaoHongshu = ViewBindings.findChildViewById(rootView, id);
                                            if (ivAboutXiaoHongshu != null) {
                                                id = R.id.ivArgrementArrow;
                                                ImageView ivArgrementArrow = ViewBindings.findChildViewById(rootView, id);
                                                if (ivArgrementArrow != null) {
                                                    id = R.id.ivLogo;
                                                    ImageFilterView ivLogo = ViewBindings.findChildViewById(rootView, id);
                                                    if (ivLogo != null) {
                                                        id = R.id.ivPrivacyArrow;
                                                        ImageView ivPrivacyArrow = ViewBindings.findChildViewById(rootView, id);
                                                        if (ivPrivacyArrow != null) {
                                                            id = R.id.rlArgrement;
                                                            RelativeLayout rlArgrement = ViewBindings.findChildViewById(rootView, id);
                                                            if (rlArgrement != null) {
                                                                id = R.id.rlDeviceManMassage;
                                                                RelativeLayout rlDeviceManMassage = ViewBindings.findChildViewById(rootView, id);
                                                                if (rlDeviceManMassage != null) {
                                                                    id = R.id.rlPrivacy;
                                                                    RelativeLayout rlPrivacy = ViewBindings.findChildViewById(rootView, id);
                                                                    if (rlPrivacy != null) {
                                                                        id = R.id.tvAboutCopyright;
                                                                        TextView tvAboutCopyright = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvAboutCopyright != null) {
                                                                            id = R.id.tvAboutCopyrightSub;
                                                                            TextView tvAboutCopyrightSub = ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvAboutCopyrightSub != null) {
                                                                                id = R.id.tvAppName;
                                                                                TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvAppName != null) {
                                                                                    id = R.id.tvAppNo;
                                                                                    TextView tvAppNo = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvAppNo != null) {
                                                                                        id = R.id.tvAppNoArrow;
                                                                                        ImageView tvAppNoArrow = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvAppNoArrow != null) {
                                                                                            id = R.id.tvAppVersion;
                                                                                            TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvAppVersion != null) {
                                                                                                id = R.id.tvDeviceToken;
                                                                                                TextView tvDeviceToken = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvDeviceToken != null) {
                                                                                                    id = R.id.tvThirdAuthInfo;
                                                                                                    TextView tvThirdAuthInfo = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tvThirdAuthInfo != null) {
                                                                                                        id = R.id.viewDividerAgreement;
                                                                                                        View viewDividerAgreement = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (viewDividerAgreement != null) {
                                                                                                            id = R.id.viewDividerPrivacy;
                                                                                                            View viewDividerPrivacy = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (viewDividerPrivacy != null) {
                                                                                                                // Reached only when all 26 lookups found a view. The
                                                                                                                // cast throws ClassCastException if rootView is not
                                                                                                                // a RelativeLayout, even though every child was
                                                                                                                // found.
                                                                                                                return new ActivityAboutBinding((RelativeLayout) rootView, btAboutUpdate, btArgrementName, btArgrementTime, btNeedUpdate, btPrivacyName, btPrivacyTime, ivAboutBilibili, ivAboutDouyin, ivAboutWeChat, ivAboutXiaoHongshu, ivArgrementArrow, ivLogo, ivPrivacyArrow, rlArgrement, rlDeviceManMassage, rlPrivacy, tvAboutCopyright, tvAboutCopyrightSub, tvAppName, tvAppNo, tvAppNoArrow, tvAppVersion, tvDeviceToken, tvThirdAuthInfo, viewDividerAgreement, viewDividerPrivacy);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Builds the message from the id that failed. For example, if btAboutUpdate and
        // btArgrementName are found but btArgrementTime is not, id is R.id.btArgrementTime, and
        // getResourceName returns its full package:type/entry name for the text.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so a partially filled binding never leaves bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
