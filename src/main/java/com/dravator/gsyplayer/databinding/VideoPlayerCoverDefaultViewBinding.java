/*
 * View binding for the same layout that VideoCoverView inflates, a RelativeLayout root holding the
 * big start icon and the cover image. inflate inflates detached, attaches by hand when asked, and
 * calls bind. bind checks the start icon first and then the cover. It throws NullPointerException
 * with the resource name of the first view missing.
 */
package com.dravator.gsyplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravator.gsyplayer.R;

public final class VideoPlayerCoverDefaultViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBigStart;

  @NonNull
  public final ImageView ivPlayerCover;

  private VideoPlayerCoverDefaultViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBigStart, @NonNull ImageView ivPlayerCover) {
    this.rootView = rootView;
    this.ivBigStart = ivBigStart;
    this.ivPlayerCover = ivPlayerCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerCoverDefaultViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerCoverDefaultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_player_cover_default_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerCoverDefaultViewBinding bind(@NonNull View rootView) {
    // If only the cover image is missing, the start-icon check passes and id is left at
    // iv_player_cover, which the exception then names.
    int id;
    missingId: {
      id = R.id.iv_big_start;
      ImageView ivBigStart = rootView.findViewById(id);
      if (ivBigStart == null) {
        break missingId;
      }

      id = R.id.iv_player_cover;
      ImageView ivPlayerCover = rootView.findViewById(id);
      if (ivPlayerCover == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout and throws ClassCastException
      // otherwise.
      return new VideoPlayerCoverDefaultViewBinding((RelativeLayout) rootView, ivBigStart,
          ivPlayerCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
