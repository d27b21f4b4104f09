/*
 * View binding for the activity_common_play layout, whose LinearLayout root holds one
 * StandardGSYVideoPlayer. inflate always inflates without attaching, adds the root to the parent
 * itself when asked, and then hands the root to bind. bind looks up the player by id and returns
 * the binding. If the player is absent, it throws NullPointerException naming the id's resource
 * name.
 */
package com.dravator.gsyplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.dravator.gsyplayer.R;

public final class ActivityCommonPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StandardGSYVideoPlayer gsyVideoView;

  private ActivityCommonPlayBinding(@NonNull LinearLayout rootView,
      @NonNull StandardGSYVideoPlayer gsyVideoView) {
    this.rootView = rootView;
    this.gsyVideoView = gsyVideoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the layout root rather than the parent, which
    // bind needs. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_common_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonPlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gsy_video_view;
      StandardGSYVideoPlayer gsyVideoView = rootView.findViewById(id);
      if (gsyVideoView == null) {
        break missingId;
      }

      return new ActivityCommonPlayBinding((LinearLayout) rootView, gsyVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
