/*
 * Binds the push device fragment layout: the three-argument inflate creates the view and bind
 * resolves its parts. The root RelativeLayout doubles as pushInfo, so the only lookup is the
 * RecyclerView. bind returns an instance when that RecyclerView is found, and otherwise throws
 * naming its ID.
 */
package com.cynolix.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.setting.R;

public final class FragmentPushDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same view object as rootView: bind assigns it from the root instead of looking
   * it up.
   */
  @NonNull
  public final RelativeLayout pushInfo;

  @NonNull
  public final RecyclerView recyclerViewPushInfo;

  private FragmentPushDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout pushInfo, @NonNull RecyclerView recyclerViewPushInfo) {
    this.rootView = rootView;
    this.pushInfo = pushInfo;
    this.recyclerViewPushInfo = recyclerViewPushInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPushDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand only when attachToParent is true; a null parent in
    // that case makes addView throw.
    View root = inflater.inflate(R.layout.fragment_push_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPushDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root itself carries pushInfo, so no lookup is needed and this step can never trigger
      // the missing-ID path.
      RelativeLayout pushInfo = (RelativeLayout) rootView;

      id = R.id.recyclerViewPushInfo;
      RecyclerView recyclerViewPushInfo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPushInfo == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once for pushInfo, and both casts require a
      // RelativeLayout root.
      return new FragmentPushDeviceBinding((RelativeLayout) rootView, pushInfo, recyclerViewPushInfo);
    }
    // Only a missing recyclerViewPushInfo reaches here, since it is the only lookup that can break
    // out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
