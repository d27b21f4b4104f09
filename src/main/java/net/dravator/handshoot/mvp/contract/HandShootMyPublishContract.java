package net.dravator.handshoot.mvp.contract;

import io.reactivex.Observable;

import java.util.List;

import net.dravator.handshoot.app.base.mvp.IModel;
import net.dravator.handshoot.app.base.mvp.IView;
import net.dravator.handshoot.mvp.model.entity.HandShootEventListData;
import net.dravator.handshoot.mvp.model.entity.HandShootEventStatusData;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseListResponse;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseResponse;
import net.dravator.handshoot.mvp.model.entity.param.HandShootIdListParam;
import net.dravator.handshoot.mvp.model.entity.param.HandShootMyEventParam;

/**
 * Pairs a list of the user's published events with statistics for those events. The model returns
 * Observables wrapped in HSBaseResponse, and the view receives the unwrapped lists through
 * handMyPublish and handEventStats.
 */
public interface HandShootMyPublishContract {
    interface View extends IView {
        void handMyPublish(List<HandShootEventListData> handShootEventListDataList);

        void handEventStats(List<HandShootEventStatusData> eventStatusDataList);
    }

    interface Model extends IModel {
        /**
         * Takes a param object instead of a bare page number, so any paging or filter values
         * travel inside HandShootMyEventParam.
         */
        Observable<HSBaseResponse<HSBaseListResponse<HandShootEventListData>>> getMyPublish(HandShootMyEventParam param);

        /**
         * Statistics are requested for many ids in one call, and the result type matches
         * handEventStats.
         */
        Observable<HSBaseResponse<List<HandShootEventStatusData>>> getEventStats(HandShootIdListParam param);
    }
}
