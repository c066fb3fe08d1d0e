/*
 * Wraps the activity_diamond_view layout with typed fields for a Button, a RecyclerView and the
 * root itself. inflate builds the tree and passes its root to bind. bind checks two ids in order
 * and throws a NullPointerException carrying the resource name of the first one that is absent.
 */
package com.cynolix.devicex5proi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.devicex5proi.R;

public final class ActivityDiamondViewBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btReverse;
    /**
     * Holds the same RelativeLayout object as rootView, because bind passes the cast root for
     * both; main therefore needs no lookup and cannot be missing.
     */
    @NonNull
    public final RelativeLayout main;
    @NonNull
    public final RecyclerView recyclerView;

    private ActivityDiamondViewBinding(@NonNull RelativeLayout rootView, @NonNull Button btReverse, @NonNull RelativeLayout main, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btReverse = btReverse;
        this.main = main;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDiamondViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDiamondViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind gets the layout root; attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_diamond_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDiamondViewBinding bind(@NonNull View rootView) {
        View view = rootView;
        int id = R.id.btReverse;
        Button btReverse = (Button) ViewBindings.findChildViewById(view, id);
        if (btReverse != null) {
            // The root is cast before the RecyclerView lookup, so a root that is not a
            // RelativeLayout fails with ClassCastException even when the RecyclerView exists.
            RelativeLayout relativeLayout = (RelativeLayout) rootView;
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                return new ActivityDiamondViewBinding(relativeLayout, btReverse, relativeLayout, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
