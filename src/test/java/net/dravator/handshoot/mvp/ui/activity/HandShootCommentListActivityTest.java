package net.dravator.handshoot.mvp.ui.activity;

import static server.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import net.dravator.handshoot.HandShootScreens;
import net.dravator.handshoot.R;
import net.dravator.handshoot.app.utils.OssHostUtils;
import net.dravator.handshoot.core.UserManager;
import net.dravator.handshoot.mvp.model.api.HandShootService;
import net.dravator.handshoot.mvp.model.db.AppDataBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.HandShootApi;

/** An event's comments, opened from its detail: the list, a like taken back, a reply to a comment. */
@RunWith(RobolectricTestRunner.class)
public class HandShootCommentListActivityTest {

    @Test
    public void commentsListLikeAndReply() {
        HandShootScreens.startServer();
        Context app = RuntimeEnvironment.getApplication();
        // The member signs in before the screen opens, since the likes and replies are theirs.
        UserManager.getInstance().login(app, "张三", "", "m1");
        Intent intent = new Intent(app, HandShootCommentListActivity.class).putExtra("KEY_ID", "e1");
        HandShootCommentListActivity screen = Robolectric.buildActivity(HandShootCommentListActivity.class, intent).setup().get();

        // Groups and likes arrive separately, and the like state has to be in place before the
        // tap.
        await(() -> screen.handShootCommentAdapter.getGroupCount() > 0 && !screen.handShootCommentAdapter.likeDataMap.isEmpty());
        int c1 = 0;
        // Comments are found by id, not by position. Each comment must be present, or its loop
        // fails at the end of the list.
        while (!"c1".equals(screen.handShootCommentAdapter.getGroup(c1).getId())) {
            c1++;
        }
        assertEquals("我家楼下也是", screen.handShootCommentAdapter.getGroup(c1).getContent());
        // c2 answers c1: its own text shows under the floor, in the child rows of its expanded group
        int c2 = 0;
        while (!"c2".equals(screen.handShootCommentAdapter.getGroup(c2).getId())) {
            c2++;
        }
        assertTrue(screen.eListView.isGroupExpanded(c2));
        // A fresh row view, built with no recycled view; its click listeners work even though it
        // isn't in the list.
        View comment = screen.handShootCommentAdapter.getGroupView(c1, false, null, screen.eListView);

        // the member liked c1 already: a tap takes the like back
        comment.findViewById(R.id.mLLSupportRoot).performClick();
        await(() -> "已取消点赞".equals(ShadowToast.getTextOfLatestToast()));
        // The tap sends one request to the server and also removes the like stored on the device.
        assertEquals(1, HandShootApi.calls(HandShootService.API.COMMENT_LIKE));
        assertTrue("the local like is gone", AppDataBase.getInstance(app).getLocalLikeDao().getByID("c1").isEmpty());

        // a tap on the text opens the reply input
        comment.findViewById(R.id.tv_content).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_comment)).setText("谢谢提醒");
        input.findViewById(R.id.tv_send).performClick();
        // The reply counts as sent only once the request has gone out and a toast starting with 评论
        // has appeared.
        await(() -> HandShootApi.calls(HandShootService.API.COMMENT_ADD) == 1 && ShadowToast.getTextOfLatestToast().startsWith("评论"));

        // a refresh that finds no comments clears the old ones and shows the empty page
        screen.mPresenter.getCommentList(OssHostUtils.getWholeJsonUrl(String.format(HandShootService.API.EVENT_COMMENT, "e3")));
        await(() -> screen.handShootCommentAdapter.getGroupCount() == 0);
        assertTrue(screen.findViewById(R.id.tvEmptyNoData).isShown());
    }
}
