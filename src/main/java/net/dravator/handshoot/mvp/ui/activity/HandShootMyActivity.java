/*
 * Shows HandShootMyFragment at a position read from the start bundle. Before adding the fragment,
 * it asks FollowStatusManager to sync follow states from the network.
 */
package net.dravator.handshoot.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;

import net.dravator.handshoot.R;
import net.dravator.handshoot.app.base.activity.HSBaseActivity;
import net.dravator.handshoot.app.utils.SystemBarUtils;
import net.dravator.handshoot.core.FollowStatusManager;
import net.dravator.handshoot.mvp.ui.fragment.HandShootMyFragment;

public class HandShootMyActivity extends HSBaseActivity {

  /**
   * Stays 0 when the bundle is null or has no BUNDLE_KEY_POSITION.
   */
  public int position;

  public static final String BUNDLE_KEY_POSITION = "BUNDLE_KEY_POSITION";

  @Override
  public int getContentView() {
    return R.layout.hand_shoot_activity_my;
  }

  @Override
  public boolean initBundle(Bundle bundle) {
    if (bundle != null) {
      position = bundle.getInt(BUNDLE_KEY_POSITION);
    }
    return super.initBundle(bundle);
  }

  @Override
  public void initData(final Bundle savedInstanceState) {
    super.initData(savedInstanceState);

    // The sync starts here, but this code does not wait for it before adding the fragment.
    FollowStatusManager.getInstance().syncFollowFromNet(this);

    // On recreation the restored fragment is reused, so the position read from the bundle is not
    // passed to it again.
    mFragment = findFragment(HandShootMyFragment.class.getName());
    if (mFragment == null) {
      addFragment(R.id.fl_content, HandShootMyFragment.newInstance(true, position),
          HandShootMyFragment.class.getName());
    }
  }

  @Override
  public void initWindow() {
    super.initWindow();
    SystemBarUtils.setImmersiveStatusBar(this);
    SystemBarUtils.setDarkMode(this);
    SystemBarUtils.setStatusBarColor(this, Color.WHITE);
  }

}
