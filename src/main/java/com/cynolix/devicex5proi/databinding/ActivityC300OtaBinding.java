/*
 * Wraps the activity_c300_ota layout so callers get typed, final references to its views instead
 * of repeated lookups. inflate builds the view tree and passes its root to bind. bind looks up
 * thirteen child views by id in a fixed order and calls the private constructor only once every
 * lookup has succeeded. The first id that is absent stops the chain and is reported by resource
 * name in a NullPointerException, so a partly bound object never exists. The root must be a
 * RelativeLayout, because bind casts it.
 */
package com.cynolix.devicex5proi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.devicex5proi.R;

public final class ActivityC300OtaBinding implements ViewBinding {

    /**
     * The inflated or passed-in root, kept private and exposed only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field below is set once in the constructor from a lookup in bind that returned
     * non-null, so none of them is null after construction.
     */
    @NonNull
    public final TextView btCheckUpdate;
    @NonNull
    public final TextView btStartUpdate;
    @NonNull
    public final ImageView ivCancel;
    @NonNull
    public final ImageView ivOtaArrow;
    @NonNull
    public final ImageView ivToOtaSetting;
    @NonNull
    public final ProgressBar progressBarOta;
    @NonNull
    public final TextView tvCurrentVersion;
    @NonNull
    public final TextView tvLastVersion;
    @NonNull
    public final TextView tvLastVersionState;
    @NonNull
    public final TextView tvNewVersionDesc;
    @NonNull
    public final TextView tvOtaFaileReson;
    @NonNull
    public final TextView tvProgress;
    /**
     * Declared as a Button, so the layout's view with this id must be a Button, or the cast in
     * bind throws ClassCastException.
     */
    @NonNull
    public final Button tvTitle;

    /**
     * Private so that instances come only from bind, which passes only views it has actually
     * found.
     */
    private ActivityC300OtaBinding(@NonNull RelativeLayout rootView, @NonNull TextView btCheckUpdate, @NonNull TextView btStartUpdate, @NonNull ImageView ivCancel, @NonNull ImageView ivOtaArrow, @NonNull ImageView ivToOtaSetting, @NonNull ProgressBar progressBarOta, @NonNull TextView tvCurrentVersion, @NonNull TextView tvLastVersion, @NonNull TextView tvLastVersionState, @NonNull TextView tvNewVersionDesc, @NonNull TextView tvOtaFaileReson, @NonNull TextView tvProgress, @NonNull Button tvTitle) {
        this.rootView = rootView;
        this.btCheckUpdate = btCheckUpdate;
        this.btStartUpdate = btStartUpdate;
        this.ivCancel = ivCancel;
        this.ivOtaArrow = ivOtaArrow;
        this.ivToOtaSetting = ivToOtaSetting;
        this.progressBarOta = progressBarOta;
        this.tvCurrentVersion = tvCurrentVersion;
        this.tvLastVersion = tvLastVersion;
        this.tvLastVersionState = tvLastVersionState;
        this.tvNewVersionDesc = tvNewVersionDesc;
        this.tvOtaFaileReson = tvOtaFaileReson;
        this.tvProgress = tvProgress;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same root object that bind received.
        return this.rootView;
    }

    @NonNull
    public static ActivityC300OtaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityC300OtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from the parent while
        // still returning the layout's own root; with true it would return parent, and bind would
        // search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_c300_ota, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityC300OtaBinding bind(@NonNull View rootView) {
        View view = rootView;
        // id always holds the id of the lookup in progress, so a null result leaves it naming
        // exactly that view. For example, if tvLastVersion is absent, the chain stops there and
        // the later ids are never checked.
        int id = R.id.btCheckUpdate;
        // findChildViewById searches the root's children for the id; the cast throws
        // ClassCastException if the view found has a different type.
        TextView btCheckUpdate = (TextView) ViewBindings.findChildViewById(view, id);
        if (btCheckUpdate != null) {
            id = R.id.btStartUpdate;
            TextView btStartUpdate = (TextView) ViewBindings.findChildViewById(view, id);
            if (btStartUpdate != null) {
                id = R.id.ivCancel;
                ImageView ivCancel = (ImageView) ViewBindings.findChildViewById(view, id);
                if (ivCancel != null) {
                    id = R.id.ivOtaArrow;
                    ImageView ivOtaArrow = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (ivOtaArrow != null) {
                        id = R.id.ivToOtaSetting;
                        ImageView ivToOtaSetting = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (ivToOtaSetting != null) {
                            id = R.id.progressBarOta;
                            ProgressBar progressBarOta = (ProgressBar) ViewBindings.findChildViewById(view, id);
                            if (progressBarOta != null) {
                                id = R.id.tvCurrentVersion;
                                TextView tvCurrentVersion = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvCurrentVersion != null) {
                                    id = R.id.tvLastVersion;
                                    TextView tvLastVersion = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (tvLastVersion != null) {
                                        id = R.id.tvLastVersionState;
                                        TextView tvLastVersionState = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvLastVersionState != null) {
                                            id = R.id.tvNewVersionDesc;
                                            TextView tvNewVersionDesc = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (tvNewVersionDesc != null) {
                                                id = R.id.tvOtaFaileReson;
                                                TextView tvOtaFaileReson = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (tvOtaFaileReson != null) {
                                                    id = R.id.tvProgress;
                                                    TextView tvProgress = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (tvProgress != null) {
                                                        id = R.id.tvTitle;
                                                        Button tvTitle = (Button) ViewBindings.findChildViewById(view, id);
                                                        if (tvTitle != null) {
                                                            // Reached only when all thirteen lookups are
                                                            // non-null; the root cast requires the layout's top
                                                            // view to be a RelativeLayout.
                                                            return new ActivityC300OtaBinding((RelativeLayout) rootView, btCheckUpdate, btStartUpdate, ivCancel, ivOtaArrow, ivToOtaSetting, progressBarOta, tvCurrentVersion, tvLastVersion, tvLastVersionState, tvNewVersionDesc, tvOtaFaileReson, tvProgress, tvTitle);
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
        // Reached when any lookup fails; getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
