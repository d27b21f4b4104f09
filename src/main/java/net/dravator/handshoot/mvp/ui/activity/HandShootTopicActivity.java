/*
 * Topic selection screen: a white title bar with a back icon and a bold 18-dip title, above a
 * single HandShootTopicFragment that gets the launching intent's extras as they are. The status
 * bar is set to white.
 */
package net.dravator.handshoot.mvp.ui.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import net.dravator.handshoot.R;
import net.dravator.handshoot.app.base.activity.HSBaseTitleActivity;
import net.dravator.handshoot.app.utils.SystemBarUtils;
import net.dravator.handshoot.mvp.ui.fragment.HandShootTopicFragment;

public class HandShootTopicActivity extends HSBaseTitleActivity {

  private void onBackClick(View v) {
    finish();
  }

  @Override
  public int getContentLayoutId() {
    return R.layout.hand_shoot_activity_home;
  }

  @Override
  public boolean initBundle(Bundle bundle) {
    // Adds nothing to the base handling of the bundle.
    return super.initBundle(bundle);
  }

  @Override
  public void initWidget(Bundle savedInstanceState) {
    super.initWidget(savedInstanceState);

    // Hides the base title bar's divider line under the white bar.
    mViewDivider.setVisibility(View.GONE);

    // The back icon finishes the activity.
    mTitleBar.setLeftBtn(0, R.mipmap.hand_shoot_detail_back_default, this::onBackClick);
    mTitleBar.setTitle(R.string.hand_shoot_select_topic);
    mTitleBar.setTitleBarBackgroundRes(R.color.white);
    // A dip size scales with screen density but not with the user's font-size setting.
    mTitleBar.getTitle().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
    // Keeps the current typeface family and only adds bold.
    mTitleBar.getTitle().setTypeface(mTitleBar.getTitle().getTypeface(), Typeface.BOLD);

    // Reuses a fragment restored under the same class-name tag, so recreation does not add a
    // second fragment.
    mFragment = findFragment(HandShootTopicFragment.class.getName());
    if (mFragment == null) {
      addFragment(R.id.fl_content, HandShootTopicFragment.newInstance(getIntent().getExtras()),
          HandShootTopicFragment.class.getName());
    }
  }


  @Override
  public void initWindow() {
    super.initWindow();
    SystemBarUtils.setStatusBarColor(this, Color.WHITE);
    SystemBarUtils.setDarkMode(this);
  }

}
