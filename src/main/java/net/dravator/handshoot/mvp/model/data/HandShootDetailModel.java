/*
 * Backs the event detail screen with remote calls that record a view, load the event, fetch
 * feedback, send focus, fetch share data and send a score. Most methods forward a request object
 * to the service. eventBrowse instead sends separate arguments: the current lessee id, the user id
 * and a clock value truncated to a three-minute step, so every call within the same window carries
 * the same time.
 */
package net.dravator.handshoot.mvp.model.data;

import io.reactivex.Observable;

import net.dravator.handshoot.core.LicenseManager;
import net.dravator.handshoot.core.UserManager;
import net.dravator.handshoot.mvp.contract.HandShootDetailContract;
import net.dravator.handshoot.mvp.model.api.HandShootService;
import net.dravator.handshoot.mvp.model.entity.HandShootEventListData;
import net.dravator.handshoot.mvp.model.entity.HandShootEventShareData;
import net.dravator.handshoot.mvp.model.entity.HandShootFeedbackData;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseResponse;
import net.dravator.handshoot.mvp.model.entity.param.HandShootDingParam;
import net.dravator.handshoot.mvp.model.entity.param.HandShootEventEvaluateParam;
import net.dravator.handshoot.mvp.model.entity.param.HandShootEventIdParam;

public class HandShootDetailModel extends HandShootHSBaseModel implements HandShootDetailContract.Model {

    // Current time rounded down to a 3-minute bucket
    private long getCacheTime() {
        // Integer division drops the remainder before the value is multiplied back. At
        // 1_000_100_000 ms, 1_000_100_000 / 180_000 is 5556, and 5556 * 180_000 gives
        // 1_000_080_000.
        return System.currentTimeMillis() / 180_000 * 180_000;
    }

    @Override
    public Observable<HSBaseResponse> eventBrowse(String eventId) {
        long time = getCacheTime();
        // The lessee and user ids are read from their singleton managers at call time, so they
        // reflect whatever is current when the request is built.
        String lesseeId = LicenseManager.getInstance().getLesseeId();
        String userId = UserManager.getInstance().getUserId();
        return retrofit.create(HandShootService.class).eventBrowse(time, lesseeId, eventId, userId);
    }

    @Override
    public Observable<HSBaseResponse<HandShootEventListData>> getEventDetail(HandShootEventIdParam param) {
        // Uses the service's getEventDetailForH5 endpoint with the caller's param as given.
        return retrofit.create(HandShootService.class).getEventDetailForH5(param);
    }

    @Override
    public Observable<HSBaseResponse<HandShootFeedbackData>> feedback(HandShootEventIdParam param) {
        return retrofit.create(HandShootService.class).feedback(param);
    }

    @Override
    public Observable<HSBaseResponse<Boolean>> focus(HandShootDingParam param) {
        return retrofit.create(HandShootService.class).focus(param);
    }

    @Override
    public Observable<HSBaseResponse<HandShootEventShareData>> getEventShareData(String eventId) {
        return retrofit.create(HandShootService.class).getEventShareData(new HandShootEventIdParam(eventId));
    }

    @Override
    public Observable<HSBaseResponse> eventEvaluate(String eventId, int level) {
        HandShootEventEvaluateParam param = new HandShootEventEvaluateParam();
        param.setEventId(eventId);
        // level is sent as the score without any range check.
        param.setScore(level);
        return retrofit.create(HandShootService.class).eventEvaluate(param);
    }
}
