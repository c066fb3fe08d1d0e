/*
 * Binds R.layout.activity_call_phone to four typed fields: one nested RelativeLayout and three
 * TextViews. inflate creates the tree and hands the root to bind, which finds each view by id in
 * declaration order and passes them to the private constructor with the root cast to
 * RelativeLayout. If any id has no view, bind throws a NullPointerException naming the first
 * missing one and builds no binding.
 */
package com.cynolix.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.setting.R;

public final class ActivityCallPhoneBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A RelativeLayout inside the root, separate from rootView itself, which bind finds as a
     * child.
     */
    @NonNull
    public final RelativeLayout rlCallPhone;

    @NonNull
    public final TextView tvCallNumber;

    @NonNull
    public final TextView tvCallPhoneLoc;

    @NonNull
    public final TextView tvCallServiceTime;

    private ActivityCallPhoneBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlCallPhone,
            @NonNull TextView tvCallNumber, @NonNull TextView tvCallPhoneLoc, @NonNull TextView tvCallServiceTime) {
        this.rootView = rootView;
        this.rlCallPhone = rlCallPhone;
        this.tvCallNumber = tvCallNumber;
        this.tvCallPhoneLoc = tvCallPhoneLoc;
        this.tvCallServiceTime = tvCallServiceTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach, so the root's layout_ attributes have no container to
     * resolve against.
     */
    @NonNull
    public static ActivityCallPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCallPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_call_phone, parent, false);
        // The inflater never attaches the view, so attachment happens here and attachToParent true
        // requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCallPhoneBinding bind(@NonNull View rootView) {
        int id = R.id.rlCallPhone;
        RelativeLayout rlCallPhone = ViewBindings.findChildViewById(rootView, id);
        if (rlCallPhone != null) {
            id = R.id.tvCallNumber;
            TextView tvCallNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCallNumber != null) {
                id = R.id.tvCallPhoneLoc;
                TextView tvCallPhoneLoc = ViewBindings.findChildViewById(rootView, id);
                if (tvCallPhoneLoc != null) {
                    id = R.id.tvCallServiceTime;
                    TextView tvCallServiceTime = ViewBindings.findChildViewById(rootView, id);
                    if (tvCallServiceTime != null) {
                        return new ActivityCallPhoneBinding((RelativeLayout) rootView, rlCallPhone, tvCallNumber, tvCallPhoneLoc, tvCallServiceTime);
                    }
                }
            }
        }
        // Reached only on a failed lookup. For example, if rlCallPhone and tvCallNumber are found
        // but tvCallPhoneLoc is not, id is R.id.tvCallPhoneLoc and its resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
