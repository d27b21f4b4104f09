/*
 * Checks the rules the SDK's jobs rest on against the test API. It calls presenters and managers
 * directly and polls with await, because their answers come back asynchronously. Before each test,
 * setUp restarts the API, resets its counters and routes the SDK's log into a list. It also clears
 * the database singleton and logs a member in, so every test starts signed in and with a pending
 * init request. The nested Screen activity only records in its fields what presenters hand to it.
 * When an EmptyLoad is bound, it also switches empty, error and success pages. The answered and
 * shownPage helpers read those fields and pages back.
 */
package net.dravator.handshoot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static server.Await.await;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import net.dravator.handshoot.app.base.empty.emptyViewHelp.EmptyLoad;
import net.dravator.handshoot.app.base.sp.DataHelper;
import net.dravator.handshoot.app.log.Log;
import net.dravator.handshoot.app.utils.OssHostUtils;
import net.dravator.handshoot.core.FollowStatusManager;
import net.dravator.handshoot.core.LicenseManager;
import net.dravator.handshoot.core.UserManager;
import net.dravator.handshoot.core.WidgetsManager;
import net.dravator.handshoot.mvp.contract.HandShootCommentListContract;
import net.dravator.handshoot.mvp.contract.HandShootDetailContract;
import net.dravator.handshoot.mvp.contract.HandShootTopicDetailContract;
import net.dravator.handshoot.mvp.model.api.HandShootService;
import net.dravator.handshoot.mvp.model.db.AppDataBase;
import net.dravator.handshoot.mvp.model.entity.HandShootCommentData;
import net.dravator.handshoot.mvp.model.entity.HandShootCommentLikeData;
import net.dravator.handshoot.mvp.model.entity.HandShootEventListData;
import net.dravator.handshoot.mvp.model.entity.HandShootEventShareData;
import net.dravator.handshoot.mvp.model.entity.HandShootEventStatusData;
import net.dravator.handshoot.mvp.model.entity.HandShootTopicDetailData;
import net.dravator.handshoot.mvp.presenter.HandShootCommentListPresenter;
import net.dravator.handshoot.mvp.presenter.HandShootDetailPresenter;
import net.dravator.handshoot.mvp.presenter.HandShootTopicDetailPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import server.HandShootApi;
import server.StandInServer;

/** The rules the HandShoot jobs rest on, against the stand-in HandShoot API (stubs/server/HandShootApi). */
@RunWith(RobolectricTestRunner.class)
public class HandShootRulesTest {
    /**
     * The application context that the managers and DataHelper are given.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The list is thread-safe, so log lines added off the test thread can be read while await
     * polls it.
     */
    private final List<String> log = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() {
        StandInServer.start();
        HandShootApi.reset();
        // Collecting the log lets initIsRefusedAndTheSessionStaysLocal wait for the "init failed"
        // line.
        Log.setHandShootLogger(log::add);
        // each test has a fresh app: the SDK's database opens again in it
        AppDataBase.INSTANCE = null;
        // the member signs in as the host does; the licence is refused, so the session stays on the device
        UserManager.getInstance().login(app, "张三", "", "m1");
    }

    @Test
    public void initIsRefusedAndTheSessionStaysLocal() {
        // The init request runs after login completes. Waiting for its log line ensures it has
        // finished before the counters and licence are read.
        await(() -> log.stream().anyMatch(line -> line.startsWith("init failed")));
        // Exactly one init request per login.
        assertEquals(1, HandShootApi.calls(HandShootService.API.INIT));
        assertEquals("", LicenseManager.getInstance().getLicense());
        assertEquals("", LicenseManager.getInstance().getLesseeId());
        assertTrue(UserManager.getInstance().isLogin());
        assertEquals("张三", UserManager.getInstance().getUserName());
        // Null means the member-id preference was never written, since init did not succeed.
        assertNull(DataHelper.getStringSF(app, "KEY_HAND_SHOOT_MEMBER_ID"));

        // With init refused, the test expects the member to stay logged in after logout, and no
        // user-info update to be sent.
        UserManager.getInstance().logout(app);
        assertTrue(UserManager.getInstance().isLogin());
        assertEquals(0, HandShootApi.calls(HandShootService.API.UPDATE_USER_INFO));
    }

    @Test
    public void followStateSyncsFromTheServerAndToggles() {
        // After the sync, the server seed is expected to mark e1 and e2 as followed, and e3 as not
        // followed.
        FollowStatusManager follows = FollowStatusManager.getInstance();
        follows.syncFollowFromNet(app);
        await(() -> follows.isFollow("e1"));
        assertTrue(follows.isFollow("e2"));
        assertFalse(follows.isFollow("e3"));

        // as the event detail screen does: ask the server, and follow locally once it agreed
        String[] asked = new String[1];
        // Mirrors the detail screen: local follow state only flips in handleFocusSuccess, after
        // the server accepted the request.
        HandShootDetailPresenter presenter = new HandShootDetailPresenter(new HandShootDetailContract.View() {
            @Override
            public void handleFocusSuccess() {
                if (follows.isFollow(asked[0])) {
                    follows.cancelFollow(app, asked[0]);
                } else {
                    follows.follow(app, asked[0]);
                }
            }
        });
        // e3 starts unfollowed and e1 followed. The first argument is 0 when the event is followed
        // and 1 otherwise, so this sends focusUniversal(1, "e3") to follow and focusUniversal(0,
        // "e1") to unfollow.
        for (String id : new String[]{"e3", "e1"}) {
            boolean followed = follows.isFollow(id);
            // asked is a one-slot array so the anonymous view can read the current id. It must be
            // set before the request, so that the callback toggles the right event.
            asked[0] = id;
            presenter.focusUniversal(followed ? 0 : 1, id);
            // Waiting for the flip before the next id keeps the shared asked slot from being
            // overwritten while a request is still pending.
            await(() -> follows.isFollow(id) != followed);
        }
        // A fresh sync shows both toggles were stored on the server, not only locally: e1 is now
        // unfollowed, e3 followed, and e2 unchanged.
        follows.syncFollowFromNet(app);
        await(() -> !follows.isFollow("e1"));
        assertTrue(follows.isFollow("e3"));
        assertTrue(follows.isFollow("e2"));
    }

    @Test
    public void pagedListLoadsPageByPageUntilNoMoreData() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        HandShootTopicDetailPresenter presenter = new HandShootTopicDetailPresenter(screen, screen);
        // Topic t1 is expected to answer 10, 2, then 0 events. Only the third, empty page sets
        // noMoreData to true.
        int[] sizes = {10, 2, 0};
        for (int page = 1; page <= 3; page++) {
            // Cleared so that await waits for this page's answer instead of matching the previous
            // one.
            screen.events = null;
            presenter.getTopicNewsList(page, "t1");
            await(() -> screen.events != null);
            assertEquals(sizes[page - 1], screen.events.size());
            assertEquals(page == 3, screen.noMoreData);
        }
    }

    @Test
    public void addedCommentIsReadBack() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        HandShootCommentListPresenter presenter = new HandShootCommentListPresenter(screen, screen);
        // addComment reports through handleCommentSuccess, which stores the text the test waits
        // for.
        presenter.addComment("e2", "路灯已经修好了");
        await(() -> "评论成功".equals(screen.message));

        // Reset so answered() waits for the list instead of matching the earlier success message.
        screen.message = null;
        // The list URL is the EVENT_COMMENT format filled with the event id and made whole by
        // OssHostUtils.
        presenter.getCommentList(OssHostUtils.getWholeJsonUrl(String.format(HandShootService.API.EVENT_COMMENT, "e2")));
        await(() -> answered(screen));
        // The new comment is expected first, carrying the logged-in member's nickname.
        HandShootCommentData newest = screen.comments.get(0);
        assertEquals("路灯已经修好了", newest.getContent());
        assertEquals("张三", newest.getNickname());
    }

    @Test
    public void emptyAndErrorPagesSwitch() {
        // Only this test calls initWidgets, and it is also the only test that binds EmptyLoad
        // pages.
        WidgetsManager.initWidgets();
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        // Binding pages makes showMessage and handleCommentList switch the visible page. The other
        // tests leave pages null, so their screen only records results.
        screen.pages = EmptyLoad.startBuilder().bindTarget(screen).build();
        HandShootCommentListPresenter presenter = new HandShootCommentListPresenter(screen, screen);
        // an event without comments, one that doesn't exist, one with comments
        String[] events = {"e3", "e99", "e1", "e3"};
        // An expected id of 0 means neither page is shown. e3 comes again after e1 to check that
        // the empty page returns after a success.
        int[] pages = {R.id.tvEmptyNoData, R.id.tvEmptyError, 0, R.id.tvEmptyNoData};
        for (int i = 0; i < events.length; i++) {
            // All three fields are cleared so answered() only sees this request's result.
            screen.comments = null;
            screen.likes = null;
            screen.message = null;
            presenter.getCommentList(OssHostUtils.getWholeJsonUrl(String.format(HandShootService.API.EVENT_COMMENT, events[i])));
            await(() -> answered(screen));
            assertEquals(pages[i], shownPage(screen));
        }
    }

    /** The presenter answered: a message, or the comments and, when there are some, their likes. */
    private static boolean answered(Screen screen) {
        // && binds tighter than ||. The method is true when a message arrived, or when comments
        // arrived and are either empty or followed by likes. For example, three comments with
        // likes still null keep the wait going.
        return screen.message != null
                || screen.comments != null && (screen.comments.isEmpty() || screen.likes != null);
    }

    /**
     * Returns the id of the first shown page, checking no-data before error, or 0 when neither is
     * shown. A lookup can be null before EmptyLoad has added that page.
     */
    private static int shownPage(Screen screen) {
        for (int id : new int[]{R.id.tvEmptyNoData, R.id.tvEmptyError}) {
            View page = screen.findViewById(id);
            if (page != null && page.isShown()) {
                return id;
            }
        }
        return 0;
    }

    /** A screen showing a topic's events or an event's comments, as the SDK's screens do, with empty and error pages. */
    public static class Screen extends RxAppCompatActivity
            implements HandShootTopicDetailContract.View, HandShootCommentListContract.View {
        /**
         * Each field stays null until its callback runs. Tests set the fields back to null before
         * a request, so they can tell when an answer arrives.
         */
        List<HandShootEventListData> events;
        List<HandShootCommentData> comments;
        Map<String, HandShootCommentLikeData> likes;
        boolean noMoreData;
        String message;
        EmptyLoad pages;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A plain FrameLayout is the whole content, since this screen has no layout of its
            // own.
            setContentView(new FrameLayout(this));
        }

        @Override
        public void noMoreData(boolean noMore) {
            noMoreData = noMore;
        }

        @Override
        public void showMessage(String message) {
            this.message = message;
            // Every message shows the error page when pages are bound. The comment-success text
            // goes through handleCommentSuccess instead and leaves the page as it is.
            if (pages != null) {
                pages.showLoadError();
            }
        }

        @Override
        public void handleTopicsDetails(List<HandShootEventListData> eventListData) {
            events = eventListData;
        }

        @Override
        public void handleCommentSuccess(String msg) {
            message = msg;
        }

        @Override
        public void handleCommentList(List<HandShootCommentData> commentDataList) {
            comments = commentDataList;
            // An empty list shows the empty page and any other list the success page. Neither
            // happens while pages is null.
            if (pages != null && commentDataList.isEmpty()) {
                pages.showDataEmpty();
            } else if (pages != null) {
                pages.showSuccess();
            }
        }

        /**
         * These tests never assert on this callback or the next three, so they are left empty.
         */
        @Override
        public void handleTopicDetail(HandShootTopicDetailData topicDetail) {
        }

        @Override
        public void handEventStats(List<HandShootEventStatusData> eventStatusDataList) {
        }

        @Override
        public void handleShareData(HandShootEventShareData shareData) {
        }

        @Override
        public void handleNextJsonUrl(String nextJsonUrl) {
        }

        @Override
        public void handleCommentLikes(Map<String, HandShootCommentLikeData> likes, List<HandShootCommentData> list) {
            this.likes = likes;
        }
    }
}
