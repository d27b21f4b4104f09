/*
 * Holds the signed-in member's id, name and avatar in one process-wide instance, restores them
 * from shared preferences in init, and rewrites them on login and logout. login and logout change
 * the in-memory fields first, then send the member state to the server through updateUserInfo on
 * an IO thread and handle the reply on the main thread. A successful login reply saves the three
 * values to preferences and resyncs follow status. A successful logout reply resyncs follow status
 * and deletes locally stored comment likes. Both paths act on the server only when LicenseManager
 * holds a non-empty license.
 */
package net.dravator.handshoot.core;

import android.content.Context;
import android.text.TextUtils;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

import net.dravator.handshoot.HandShootManager;
import net.dravator.handshoot.app.base.sp.DataHelper;
import net.dravator.handshoot.app.config.ErrorHandleObserver;
import net.dravator.handshoot.app.log.Log;
import net.dravator.handshoot.mvp.model.api.HandShootService;
import net.dravator.handshoot.mvp.model.db.AppDataBase;
import net.dravator.handshoot.mvp.model.db.dao.CommentLikeDao;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseResponse;
import net.dravator.handshoot.mvp.model.entity.param.HandShootHeaderMemberParam;
import net.dravator.handshoot.mvp.model.event.ActionHandShootLoginOutSuccess;
import net.dravator.handshoot.mvp.model.event.ActionHandShootLoginSuccess;

public class UserManager {
    public String userId;
    public String userName;
    public String userAvatar;

    /**
     * The instance is built when Holder is first initialized, which is the first getInstance call
     * unless Holder is touched directly.
     */
    public static class Holder {
        public static UserManager INSTANCE = new UserManager();
    }

    private UserManager() {
    }

    public static UserManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Returns "" instead of null so callers can use the value without a null check; after logout
     * sets the field to null, this yields "".
     */
    public String getUserAvatar() {
        return TextUtils.isEmpty(userAvatar) ? "" : userAvatar;
    }

    public String getUserId() {
        return TextUtils.isEmpty(userId) ? "" : userId;
    }

    public String getUserName() {
        return TextUtils.isEmpty(userName) ? "" : userName;
    }

    /**
     * Fills only the fields that are still empty, so values already set by login in this process
     * are not overwritten by older stored ones. The keys are the same ones login writes and logout
     * clears, so calling this before isLogin restores a previous session.
     */
    public void init(Context context) {
        if (TextUtils.isEmpty(userId))
            userId = DataHelper.getStringSF(context, "KEY_HAND_SHOOT_MEMBER_ID");
        if (TextUtils.isEmpty(userName))
            userName = DataHelper.getStringSF(context, "KEY_HAND_SHOOT_MEMBER_NAME");
        if (TextUtils.isEmpty(userAvatar))
            userAvatar = DataHelper.getStringSF(context, "KEY_HAND_SHOOT_MEMBER_AVATAR");
    }

    /**
     * Depends only on userId, so a member with an empty name or avatar still counts as logged in.
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(userId);
    }

    /**
     * The argument order is name, avatar, id. The fields are assigned before the license check, so
     * isLogin returns true at once, even before the server answers or when no license exists.
     */
    public void login(Context context, String userName, String userAvatar, String userId) {
        this.userId = userId;
        this.userName = userName;
        this.userAvatar = userAvatar;
        if (TextUtils.isEmpty(LicenseManager.getInstance().getLicense())) {
            // With no license, the SDK is initialized with empty strings instead: no login event
            // is posted, no request is sent and nothing is persisted.
            HandShootManager.getInstance().initialize(context, "", "");
        } else {
            // The event is posted before the request, so listeners see a login that the server may
            // still reject; a failed request does not undo the fields.
            EventBus.getDefault().post(new ActionHandShootLoginSuccess());
            HandShootHeaderMemberParam param = new HandShootHeaderMemberParam();
            // Flag 0 is sent with full member details here, while logout sends flag 1 with no
            // member fields.
            param.setIsAnonymous(0);
            param.setMemberAvatar(userAvatar);
            param.setMemberId(userId);
            param.setMemberNickname(userName);
            HttpManager.getInstance().getRetrofit().create(HandShootService.class)
                    .updateUserInfo(param)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandleObserver<HSBaseResponse>() {
                        @Override
                        public void onError(Throwable e) {
                            Log.i("login failed, %s", e.getMessage());
                        }

                        @Override
                        public void onNext(HSBaseResponse response) {
                            if (response.isSuccess()) {
                                // The values are persisted only after the server reports success,
                                // so after a failed request the in-memory login lasts only for
                                // this process and init will not restore it later.
                                DataHelper.setStringSF(context, "KEY_HAND_SHOOT_MEMBER_ID", userId);
                                DataHelper.setStringSF(context, "KEY_HAND_SHOOT_MEMBER_NAME", userName);
                                DataHelper.setStringSF(context, "KEY_HAND_SHOOT_MEMBER_AVATAR", userAvatar);
                                // Runs after the member values are stored, so the follow sync
                                // happens under the new member.
                                FollowStatusManager.getInstance().syncFollowFromNet(context);
                                Log.i("login success, %s", userName);
                            } else {
                                Log.i("login failed, %s", response.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * Without a license, logout does nothing: the fields and preferences stay as they are and
     * isLogin keeps returning true.
     */
    public void logout(Context context) {
        if (!TextUtils.isEmpty(LicenseManager.getInstance().getLicense())) {
            // Fields and preferences are cleared before the request is sent, so the local logout
            // holds even if the server call fails.
            userId = null;
            userName = null;
            userAvatar = null;
            DataHelper.setStringSF(context, "KEY_HAND_SHOOT_MEMBER_ID", "");
            DataHelper.setStringSF(context, "KEY_HAND_SHOOT_MEMBER_NAME", "");
            DataHelper.setStringSF(context, "KEY_HAND_SHOOT_MEMBER_AVATAR", "");
            EventBus.getDefault().post(new ActionHandShootLoginOutSuccess());
            HandShootHeaderMemberParam param = new HandShootHeaderMemberParam();
            param.setIsAnonymous(1);
            HttpManager.getInstance().getRetrofit().create(HandShootService.class)
                    .updateUserInfo(param)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandleObserver<HSBaseResponse>() {
                        @Override
                        public void onError(Throwable e) {
                            Log.i("logout failed, %s", e.getMessage());
                        }

                        @Override
                        public void onNext(HSBaseResponse response) {
                            // Follow status and local comment likes are reset only when the server
                            // confirms; a failed reply leaves the stored likes in place.
                            if (response.isSuccess()) {
                                FollowStatusManager.getInstance().syncFollowFromNet(context);
                                CommentLikeDao mCommentLikeDao = AppDataBase.getInstance(context).getLocalLikeDao();
                                // getLocalLikeDao can return null here, so deleteAll is skipped
                                // rather than throwing.
                                if (mCommentLikeDao != null) {
                                    mCommentLikeDao.deleteAll();
                                }
                                Log.i("logout success");
                            } else {
                                Log.i("logout failed, %s", response.getMessage());
                            }
                        }
                    });
        }
    }
}
