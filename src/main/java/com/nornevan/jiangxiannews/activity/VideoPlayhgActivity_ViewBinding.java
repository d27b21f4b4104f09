/*
 * Fills VideoPlayhgActivity's three view fields from a view tree, looking each up by id, and
 * clears them again on unbind. The one-argument constructor uses the activity's whole window as
 * the source, and unbind is allowed once per binding.
 */
package com.nornevan.jiangxiannews.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xyz.doikki.videoplayer.player.VideoView;
import com.nornevan.jiangxiannews.R;

public class VideoPlayhgActivity_ViewBinding implements Unbinder {
  private VideoPlayhgActivity target;

  @UiThread
  public VideoPlayhgActivity_ViewBinding(VideoPlayhgActivity target) {
    // Searches the whole window decor view for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayhgActivity_ViewBinding(VideoPlayhgActivity target, View source) {
    this.target = target;

    // Each view must exist and have the stated type; otherwise the lookup throws with the field's
    // name in the message.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.player, "field 'videoView'", VideoView.class);
    target.finishIv = Utils.findRequiredViewAsType(source, R.id.finish_iv, "field 'finishIv'", ImageView.class);
    target.thumbIv = Utils.findRequiredViewAsType(source, R.id.thumb_iv, "field 'thumbIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoPlayhgActivity target = this.target;
    // A second unbind throws, because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.videoView = null;
    target.finishIv = null;
    target.thumbIv = null;
  }
}
