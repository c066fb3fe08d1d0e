/*
 * Binds a video playback layout with an ExoPlayer PlayerView, two ImageViews, a SeekBar and two
 * TextViews under a RelativeLayout root. The inflate overloads create the tree from
 * activity_video_play and pass it to bind. bind finds the six children in a fixed order and builds
 * the binding only if none is missing. Otherwise it throws a NullPointerException naming the first
 * absent ID.
 */
package com.cynolix.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.cynolix.setting.R;

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the ExoPlayer UI PlayerView, so the view with this ID must be that class or a
   * subclass; any other type fails with ClassCastException when the lookup result is assigned in
   * bind.
   */
  @NonNull
  public final PlayerView feedBackPlayView;

  @NonNull
  public final ImageView ivVideoOff;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final SeekBar progressBarVideo;

  @NonNull
  public final TextView tvMusicMax;

  @NonNull
  public final TextView tvMusicProgress;

  private ActivityVideoPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull PlayerView feedBackPlayView, @NonNull ImageView ivVideoOff,
      @NonNull ImageView ivVideoPlay, @NonNull SeekBar progressBarVideo,
      @NonNull TextView tvMusicMax, @NonNull TextView tvMusicProgress) {
    this.rootView = rootView;
    this.feedBackPlayView = feedBackPlayView;
    this.ivVideoOff = ivVideoOff;
    this.ivVideoPlay = ivVideoPlay;
    this.progressBarVideo = progressBarVideo;
    this.tvMusicMax = tvMusicMax;
    this.tvMusicProgress = tvMusicProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflation; attaching happens through addView,
    // which keeps the returned root equal to the inflated view instead of the parent.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break id always identifies the one view that
    // failed; for example, a layout without tvMusicMax stops at the fifth lookup and never tries
    // tvMusicProgress.
    missingId: {
      id = R.id.feedBackPlayView;
      PlayerView feedBackPlayView = ViewBindings.findChildViewById(rootView, id);
      if (feedBackPlayView == null) {
        break missingId;
      }

      id = R.id.ivVideoOff;
      ImageView ivVideoOff = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoOff == null) {
        break missingId;
      }

      id = R.id.ivVideoPlay;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.progressBarVideo;
      SeekBar progressBarVideo = ViewBindings.findChildViewById(rootView, id);
      if (progressBarVideo == null) {
        break missingId;
      }

      id = R.id.tvMusicMax;
      TextView tvMusicMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicMax == null) {
        break missingId;
      }

      id = R.id.tvMusicProgress;
      TextView tvMusicProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicProgress == null) {
        break missingId;
      }

      return new ActivityVideoPlayBinding((RelativeLayout) rootView, feedBackPlayView, ivVideoOff,
          ivVideoPlay, progressBarVideo, tvMusicMax, tvMusicProgress);
    }
    // getResourceName converts the numeric ID to a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
