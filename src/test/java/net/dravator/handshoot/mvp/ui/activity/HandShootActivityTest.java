/*
 * Builds the home activity directly against the test API and polls with await while its fragments
 * load. Fragments are found at any depth through HandShootScreens.fragment. It first checks the
 * home tab's group and topic adapters, and that tapping a group swaps the topics. It then moves
 * the ViewPager2 to the second page. There it checks the hot fragment's four tabs and the first
 * inner list, which shows a top event and a page, and calls the complex hot API again on
 * load-more.
 */
package net.dravator.handshoot.mvp.ui.activity;

import static server.Await.await;
import static net.dravator.handshoot.HandShootScreens.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import net.dravator.handshoot.HandShootScreens;
import net.dravator.handshoot.R;
import net.dravator.handshoot.mvp.model.api.HandShootService;
import net.dravator.handshoot.mvp.ui.fragment.HandShootHomeFragment;
import net.dravator.handshoot.mvp.ui.fragment.HandShootHotFragment;
import net.dravator.handshoot.mvp.ui.fragment.HandShootInnerNewsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.HandShootApi;

/** The home's tabs show the server's groups with their topics, and the hot lists page by page. */
@RunWith(RobolectricTestRunner.class)
public class HandShootActivityTest {

    @Test
    public void homeShowsGroupsAndTopicsAndHotListsPage() {
        HandShootScreens.startServer();
        HandShootActivity screen = Robolectric.buildActivity(HandShootActivity.class).setup().get();
        FragmentManager fragments = screen.getSupportFragmentManager();

        // The lookup runs twice because the fragment may not exist yet; the null check guards the
        // second call.
        await(() -> fragment(fragments, HandShootHomeFragment.class) != null
                && fragment(fragments, HandShootHomeFragment.class).topicAdapter.getData().size() == 1);
        HandShootHomeFragment home = fragment(fragments, HandShootHomeFragment.class);
        assertEquals(3, home.groupAdapter.getData().size());
        assertEquals("城市管理", home.groupAdapter.getItem(0).getTitle());
        assertEquals("路灯不亮随手拍", home.topicAdapter.getItem(0).getTitle());
        // a tap on a group shows its topics
        home.groupAdapter.getOnItemClickListener().onItemClick(home.groupAdapter, null, 1);
        await(() -> "文明交通我来拍".equals(home.topicAdapter.getItem(0).getTitle()));

        ((ViewPager2) screen.findViewById(R.id.view_pager2)).setCurrentItem(1, false);
        await(() -> fragment(fragments, HandShootInnerNewsFragment.class) != null
                && !fragment(fragments, HandShootInnerNewsFragment.class).mAdapter.getData().isEmpty());
        TabLayout hotTabs = fragment(fragments, HandShootHotFragment.class).getView().findViewById(R.id.tab_layout);
        assertEquals(4, hotTabs.getTabCount());
        HandShootInnerNewsFragment hot = fragment(fragments, HandShootInnerNewsFragment.class);
        assertEquals("COMPLEX", hot.type);
        // the top event, then the first page
        assertEquals(11, hot.mAdapter.getData().size());
        assertTrue(hot.mAdapter.getItem(0).isTop());
        hot.mRefreshLayout.autoLoadMore();
        await(() -> hot.mAdapter.getData().size() > 11);
        // Two calls: the first load and the load-more.
        assertEquals(2, HandShootApi.calls(HandShootService.API.HOT_COMPLEX_EVENT));
    }
}
