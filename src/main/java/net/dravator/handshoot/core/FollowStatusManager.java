package net.dravator.handshoot.core;

import android.content.Context;
import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.dravator.handshoot.app.config.ErrorHandleObserver;
import net.dravator.handshoot.app.log.Log;
import net.dravator.handshoot.mvp.model.api.HandShootService;
import net.dravator.handshoot.mvp.model.db.AppDataBase;
import net.dravator.handshoot.mvp.model.db.dao.EventFollowDao;
import net.dravator.handshoot.mvp.model.db.entities.EventFollowData;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseParam;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseResponse;

/**
 * Which events the member follows. The screens ask isFollow on the main thread, so the ids are
 * kept in memory; the Room table event_follow_table keeps them on the device, written off the
 * main thread.
 */
public class FollowStatusManager {

    /**
     * A HashSet with no locking. The sync result is swapped in on the main thread, so follow and
     * cancelFollow should be called there as well.
     */
    public Set<String> followIds = new HashSet<>();

    public static class Holder {
        public static FollowStatusManager INSTANCE = new FollowStatusManager();
    }

    private FollowStatusManager() {
    }

    public static FollowStatusManager getInstance() {
        return Holder.INSTANCE;
    }

    public boolean isFollow(String eventId) {
        return !TextUtils.isEmpty(eventId) && followIds.contains(eventId);
    }

    /**
     * Takes the member's followed events from the server (getFocusIds) and stores them on the
     * device; when the server can't be asked, the ids stored on the device are used.
     */
    public void syncFollowFromNet(Context context) {
        Context appContext = context.getApplicationContext();
        HttpManager.getInstance().getRetrofit().create(HandShootService.class)
                .getFocusIds(new HSBaseParam())
                .subscribeOn(Schedulers.io())
                .map(response -> toFollowIds(appContext, response))
                .onErrorReturn(e -> {
                    Log.i("follow sync failed, %s", e.getMessage());
                    // A network error falls back to the stored ids, so a failed request never
                    // reaches onError below.
                    return readLocal(appContext);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleObserver<List<String>>() {
                    // Reached only when reading the stored ids failed as well; the in-memory set
                    // stays as it was.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<String> ids) {
                        // Copied, so later follow calls don't change the list the sync produced.
                        followIds = new HashSet<>(ids);
                    }
                });
    }

    public void follow(Context context, String eventId) {
        if (TextUtils.isEmpty(eventId)) {
            return;
        }
        followIds.add(eventId);
        EventFollowDao dao = AppDataBase.getInstance(context).eventFollowDao();
        // isFollow sees the change at once; the row is written later on an io thread.
        Schedulers.io().scheduleDirect(() -> dao.follow(new EventFollowData(eventId)));
    }

    public void cancelFollow(Context context, String eventId) {
        if (TextUtils.isEmpty(eventId)) {
            return;
        }
        followIds.remove(eventId);
        EventFollowDao dao = AppDataBase.getInstance(context).eventFollowDao();
        // Removed from memory now; the row is deleted later on an io thread.
        Schedulers.io().scheduleDirect(() -> dao.cancelFollow(eventId));
    }

    /**
     * Runs off the main thread: a successful reply replaces the stored ids, a refused one leaves
     * them and they are used instead.
     */
    private List<String> toFollowIds(Context context, HSBaseResponse<List<String>> response) {
        if (!response.isSuccess()) {
            Log.i("follow sync failed, %s", response.getMessage());
            return readLocal(context);
        }
        // A null list from the server counts as no follows and empties the table.
        List<String> ids = response.getData() == null ? new ArrayList<>() : response.getData();
        List<EventFollowData> records = new ArrayList<>();
        for (String id : ids) {
            // Empty ids stay out of the table, where the id is the non-null key. They stay in the
            // returned list, but isFollow never matches them.
            if (!TextUtils.isEmpty(id)) {
                records.add(new EventFollowData(id));
            }
        }
        AppDataBase dataBase = AppDataBase.getInstance(context);
        // Delete and insert in one transaction, so a failed insert leaves the old rows and not an
        // empty table.
        dataBase.runInTransaction(() -> {
            dataBase.eventFollowDao().deleteAllFollowData();
            dataBase.eventFollowDao().followList(records);
        });
        return ids;
    }

    /**
     * Runs on an io thread, because Room refuses queries on the main thread by default.
     */
    private List<String> readLocal(Context context) {
        List<String> ids = new ArrayList<>();
        for (EventFollowData record : AppDataBase.getInstance(context).eventFollowDao().getFollowRecords()) {
            ids.add(record.getId());
        }
        return ids;
    }
}
