/*
 * Shows a single HandShootLinkFragment on a white status bar. The launching intent's extras go to
 * the fragment as they are, including the URL that start stored.
 */
package net.dravator.handshoot.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import net.dravator.handshoot.R;
import net.dravator.handshoot.app.base.activity.HSBaseActivity;
import net.dravator.handshoot.app.utils.SystemBarUtils;
import net.dravator.handshoot.mvp.ui.fragment.HandShootLinkFragment;

public class HandShootLinkActivity extends HSBaseActivity {

  /**
   * Puts the URL under "KEY_URL", which reaches the fragment as part of the extras bundle.
   */
  public static void start(Context context, String linkUrl) {
    Intent intent = new Intent(context, HandShootLinkActivity.class);
    intent.putExtra("KEY_URL", linkUrl);
    context.startActivity(intent);
  }

  @Override
  public int getContentView() {
    return R.layout.hand_shoot_xinhua_activity_fragment_container;
  }

  @Override
  public void initWidget(Bundle savedInstanceState) {
    super.initWidget(savedInstanceState);

    // Looks the fragment up by its class-name tag first, so a recreated activity reuses the
    // restored fragment and does not stack a second one.
    mFragment = findFragment(HandShootLinkFragment.class.getName());
    if (mFragment == null) {
      addFragment(R.id.fl_content, HandShootLinkFragment.newInstance(getIntent().getExtras()),
          HandShootLinkFragment.class.getName());
    }
  }

  @Override
  public void initWindow() {
    super.initWindow();
    // Only the colour and icon mode change here; the window setup in the base class runs first.
    SystemBarUtils.setStatusBarColor(this, Color.WHITE);
    SystemBarUtils.setDarkMode(this);
  }

  @Override
  public void setupActivityComponent() {
  }

}
