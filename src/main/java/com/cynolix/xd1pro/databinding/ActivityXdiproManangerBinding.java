/*
 * Binds a layout of twenty required children under a RelativeLayout root. Three of them are
 * included sub-layouts, which bind wraps in their own binding classes from another package instead
 * of storing the raw views. inflate produces the tree, optionally attaches it to a parent, and
 * hands it to bind. bind checks ids in a fixed order and returns a fully populated object or
 * throws a NullPointerException naming the first id it cannot find. All fields are final and set
 * once by the private constructor.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynolix.equipment.databinding.C300DmSwitchLayoutBinding;
import com.cynolix.equipment.databinding.C300DmTextSubLayoutBinding;
import com.cynolix.xd1pro.R;
import com.cynolix.xd1pro.view.GradientTextView;

public final class ActivityXdiproManangerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivConnectStates;

  @NonNull
  public final ImageView ivHeightDecline;

  @NonNull
  public final ImageView ivHeightRise;

  @NonNull
  public final ImageView ivToMore;

  @NonNull
  public final ImageView ivZ1;

  @NonNull
  public final ImageView ivZ2;

  @NonNull
  public final ImageView ivZ3;

  @NonNull
  public final ImageView ivZ4;

  /**
   * Holds a nested binding rather than a View. The included root and its children are reached
   * through this object; layoutSitAlert uses the same binding class.
   */
  @NonNull
  public final C300DmTextSubLayoutBinding layoutLight;

  @NonNull
  public final C300DmSwitchLayoutBinding layoutLock;

  @NonNull
  public final C300DmTextSubLayoutBinding layoutSitAlert;

  @NonNull
  public final LinearLayout llHeightMode;

  @NonNull
  public final LinearLayout llHeightOp;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerViewHeightMode;

  @NonNull
  public final RelativeLayout rlDesk;

  @NonNull
  public final TextView tvCurrentHeightTitle;

  @NonNull
  public final TextView tvDisconnect;

  /**
   * A GradientTextView from this app's view package; the view under this id must be of that type
   * or a subclass.
   */
  @NonNull
  public final GradientTextView tvDmHeight;

  /**
   * Typed as plain View, so any kind of view under this id satisfies the lookup.
   */
  @NonNull
  public final View viewMask;

  /**
   * Called only from bind once all twenty lookups and the three nested binds have completed.
   */
  private ActivityXdiproManangerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivConnectStates, @NonNull ImageView ivHeightDecline,
      @NonNull ImageView ivHeightRise, @NonNull ImageView ivToMore, @NonNull ImageView ivZ1,
      @NonNull ImageView ivZ2, @NonNull ImageView ivZ3, @NonNull ImageView ivZ4,
      @NonNull C300DmTextSubLayoutBinding layoutLight, @NonNull C300DmSwitchLayoutBinding layoutLock,
      @NonNull C300DmTextSubLayoutBinding layoutSitAlert, @NonNull LinearLayout llHeightMode,
      @NonNull LinearLayout llHeightOp, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerViewHeightMode, @NonNull RelativeLayout rlDesk,
      @NonNull TextView tvCurrentHeightTitle, @NonNull TextView tvDisconnect,
      @NonNull GradientTextView tvDmHeight, @NonNull View viewMask) {
    this.rootView = rootView;
    this.ivConnectStates = ivConnectStates;
    this.ivHeightDecline = ivHeightDecline;
    this.ivHeightRise = ivHeightRise;
    this.ivToMore = ivToMore;
    this.ivZ1 = ivZ1;
    this.ivZ2 = ivZ2;
    this.ivZ3 = ivZ3;
    this.ivZ4 = ivZ4;
    this.layoutLight = layoutLight;
    this.layoutLock = layoutLock;
    this.layoutSitAlert = layoutSitAlert;
    this.llHeightMode = llHeightMode;
    this.llHeightOp = llHeightOp;
    this.nestedScrollView = nestedScrollView;
    this.recyclerViewHeightMode = recyclerViewHeightMode;
    this.rlDesk = rlDesk;
    this.tvCurrentHeightTitle = tvCurrentHeightTitle;
    this.tvDisconnect = tvDisconnect;
    this.tvDmHeight = tvDmHeight;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXdiproManangerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root comes back detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXdiproManangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag defers attaching to the check below, so a caller passing true gets exactly
    // one addView.
    View root = inflater.inflate(R.layout.activity_xdipro_mananger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXdiproManangerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Every break lands after this block with id holding the failed lookup. For example, a layout
    // lacking llHeightOp passes the first eleven lookups, including the three nested binds, and
    // the exception names llHeightOp.
    missingId: {
      id = R.id.ivConnectStates;
      ImageView ivConnectStates = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectStates == null) {
        break missingId;
      }

      id = R.id.ivHeightDecline;
      ImageView ivHeightDecline = ViewBindings.findChildViewById(rootView, id);
      if (ivHeightDecline == null) {
        break missingId;
      }

      id = R.id.ivHeightRise;
      ImageView ivHeightRise = ViewBindings.findChildViewById(rootView, id);
      if (ivHeightRise == null) {
        break missingId;
      }

      id = R.id.ivToMore;
      ImageView ivToMore = ViewBindings.findChildViewById(rootView, id);
      if (ivToMore == null) {
        break missingId;
      }

      id = R.id.ivZ1;
      ImageView ivZ1 = ViewBindings.findChildViewById(rootView, id);
      if (ivZ1 == null) {
        break missingId;
      }

      id = R.id.ivZ2;
      ImageView ivZ2 = ViewBindings.findChildViewById(rootView, id);
      if (ivZ2 == null) {
        break missingId;
      }

      id = R.id.ivZ3;
      ImageView ivZ3 = ViewBindings.findChildViewById(rootView, id);
      if (ivZ3 == null) {
        break missingId;
      }

      id = R.id.ivZ4;
      ImageView ivZ4 = ViewBindings.findChildViewById(rootView, id);
      if (ivZ4 == null) {
        break missingId;
      }

      id = R.id.layoutLight;
      // Fetched as a plain View because its type is set by the included layout; the nested bind
      // below gives the typed access.
      View layoutLight = ViewBindings.findChildViewById(rootView, id);
      if (layoutLight == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a non-null root. Any
      // failure inside it comes from that class, not from this block.
      C300DmTextSubLayoutBinding binding_layoutLight = C300DmTextSubLayoutBinding.bind(layoutLight);

      id = R.id.layoutLock;
      View layoutLock = ViewBindings.findChildViewById(rootView, id);
      if (layoutLock == null) {
        break missingId;
      }
      // Uses the switch binding class, unlike the two text-sub includes on either side of it.
      C300DmSwitchLayoutBinding binding_layoutLock = C300DmSwitchLayoutBinding.bind(layoutLock);

      id = R.id.layoutSitAlert;
      View layoutSitAlert = ViewBindings.findChildViewById(rootView, id);
      if (layoutSitAlert == null) {
        break missingId;
      }
      C300DmTextSubLayoutBinding binding_layoutSitAlert = C300DmTextSubLayoutBinding.bind(layoutSitAlert);

      id = R.id.llHeightMode;
      LinearLayout llHeightMode = ViewBindings.findChildViewById(rootView, id);
      if (llHeightMode == null) {
        break missingId;
      }

      id = R.id.llHeightOp;
      LinearLayout llHeightOp = ViewBindings.findChildViewById(rootView, id);
      if (llHeightOp == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerViewHeightMode;
      RecyclerView recyclerViewHeightMode = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHeightMode == null) {
        break missingId;
      }

      id = R.id.rlDesk;
      RelativeLayout rlDesk = ViewBindings.findChildViewById(rootView, id);
      if (rlDesk == null) {
        break missingId;
      }

      id = R.id.tvCurrentHeightTitle;
      TextView tvCurrentHeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentHeightTitle == null) {
        break missingId;
      }

      id = R.id.tvDisconnect;
      TextView tvDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnect == null) {
        break missingId;
      }

      id = R.id.tvDmHeight;
      // findChildViewById returns its generic type unchecked, so a view under this id that is not
      // a GradientTextView throws ClassCastException at this assignment.
      GradientTextView tvDmHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvDmHeight == null) {
        break missingId;
      }

      id = R.id.viewMask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // The root cast here requires a RelativeLayout; nothing earlier in bind checks the root's
      // type.
      return new ActivityXdiproManangerBinding((RelativeLayout) rootView, ivConnectStates,
          ivHeightDecline, ivHeightRise, ivToMore, ivZ1, ivZ2, ivZ3, ivZ4, binding_layoutLight,
          binding_layoutLock, binding_layoutSitAlert, llHeightMode, llHeightOp, nestedScrollView,
          recyclerViewHeightMode, rlDesk, tvCurrentHeightTitle, tvDisconnect, tvDmHeight, viewMask);
    }
    // Converts the integer id of the failed lookup into its full package:type/entry resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
