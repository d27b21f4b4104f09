/*
 * Drives the SDK's entry points from a plain host activity. It resets the API, configures the
 * manager singleton, signs a member in and opens the home. Robolectric does not launch started
 * activities, so the test follows each captured intent by hand. It then checks the home's bottom
 * tabs, and checks that the title-bar button opens the link screen. The strategy URL is set before
 * the home opens, and the test expects that same URL to arrive as the link screen's KEY_URL extra.
 */
package net.dravator.handshoot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.material.tabs.TabLayout;

import net.dravator.handshoot.core.UserManager;
import net.dravator.handshoot.mvp.ui.activity.HandShootActivity;
import net.dravator.handshoot.mvp.ui.activity.HandShootLinkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The host sets the SDK up as MyApp does and opens it as Helper.openHandShoot does. */
@RunWith(RobolectricTestRunner.class)
public class HandShootManagerTest {

    @Test
    public void openHomeSignsTheMemberInAndShowsTheHome() {
        // Resets the API's calls and seed and drops the cached database instance, so nothing
        // carries over from an earlier test in the same run.
        HandShootScreens.startServer();
        HandShootManager manager = HandShootManager.getInstance();
        manager.isDebug(true);
        manager.setStrategyUrl("https://handshoot.example/h5/strategy.html");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        // Sign-in happens before openHome, and isLogin is only checked after both calls.
        manager.updateUserInfo(host, "张三", "", "m1");
        manager.openHome(host);

        assertTrue(UserManager.getInstance().isLogin());
        // The home intent is only recorded on the host, so the screen is built from it below.
        Intent home = shadowOf(host).getNextStartedActivity();
        assertEquals(HandShootActivity.class.getName(), home.getComponent().getClassName());
        HandShootActivity screen = Robolectric.buildActivity(HandShootActivity.class, home).setup().get();
        TabLayout tabs = screen.findViewById(R.id.bottom_tabs);
        assertEquals(3, tabs.getTabCount());
        // Index 1 is the middle one of the three bottom tabs.
        assertEquals("热门", String.valueOf(tabs.getTabAt(1).getText()));

        screen.findViewById(R.id.title_right_btn).performClick();
        Intent link = shadowOf(screen).getNextStartedActivity();
        assertEquals(HandShootLinkActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("https://handshoot.example/h5/strategy.html", link.getStringExtra("KEY_URL"));
    }
}
