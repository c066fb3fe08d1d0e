/*
 * Binds the brightness fragment layout: a RelativeLayout root holding an XD1PROBrightnessView and
 * a TextView for the value. inflate creates the view tree from R.layout.fragment_xd1_brightness,
 * optionally adds it to a parent, then delegates to bind. bind finds both children by id and
 * throws if either is missing.
 */
package com.cynolix.xd1pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.xd1pro.R;
import com.cynolix.xd1pro.light.XD1PROBrightnessView;

public final class FragmentXd1BrightnessBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final XD1PROBrightnessView myLightView;
    @NonNull
    public final TextView tvBrightnessValue;

    private FragmentXd1BrightnessBinding(@NonNull RelativeLayout rootView,
                                         @NonNull XD1PROBrightnessView myLightView,
                                         @NonNull TextView tvBrightnessValue) {
        this.rootView = rootView;
        this.myLightView = myLightView;
        this.tvBrightnessValue = tvBrightnessValue;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it. When
     * it is false, parent may be null.
     */
    @NonNull
    public static FragmentXd1BrightnessBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Passing false here inflates without attaching. Attaching is done by the explicit addView
        // below, so the returned root is always the inflated layout's own root view.
        View root = inflater.inflate(R.layout.fragment_xd1_brightness, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind validates the freshly inflated tree, so a layout lacking either id fails right
        // after inflation.
        return bind(root);
    }

    /**
     * myLightView is searched first. If it is absent, the exception names it even when
     * tvBrightnessValue is also missing. A root of a type other than RelativeLayout throws
     * ClassCastException.
     */
    @NonNull
    public static FragmentXd1BrightnessBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
        id = R.id.myLightView;
        XD1PROBrightnessView myLightView = ViewBindings.findChildViewById(rootView, id);
        if (myLightView == null) {
            break missingId;
        }

        id = R.id.tvBrightnessValue;
        TextView tvBrightnessValue = ViewBindings.findChildViewById(rootView, id);
        if (tvBrightnessValue == null) {
            break missingId;
        }

        return new FragmentXd1BrightnessBinding((RelativeLayout) rootView, myLightView,
                tvBrightnessValue);
        }
        // getResourceName turns the failed int id into its package-qualified resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
