/*
 * Hosts one HandShootFragment in the fl_content container. initWidget first looks the fragment up
 * by its class-name tag and adds a new instance only when none is found, so a recreated activity
 * keeps the restored fragment instead of stacking a second one.
 */
package net.dravator.handshoot.mvp.ui.activity;

import android.os.Bundle;

import net.dravator.handshoot.R;
import net.dravator.handshoot.app.base.activity.HSBaseActivity;
import net.dravator.handshoot.mvp.ui.fragment.HandShootFragment;

public class HandShootActivity extends HSBaseActivity {

    @Override
    public void setupActivityComponent() {
    }

    @Override
    public int getContentView() {
        return R.layout.hand_shoot_activity_home;
    }

    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        mFragment = findFragment(HandShootFragment.class.getName());
        if (mFragment == null) {
            addFragment(R.id.fl_content, HandShootFragment.newInstance(), HandShootFragment.class.getName());
        }
    }
}
