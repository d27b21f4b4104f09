package net.dravator.handshoot.mvp.contract;

import io.reactivex.Observable;

import java.util.List;

import net.dravator.handshoot.app.base.mvp.IModel;
import net.dravator.handshoot.app.base.mvp.IView;
import net.dravator.handshoot.mvp.model.entity.HandShootEventListData;
import net.dravator.handshoot.mvp.model.entity.HandShootEventShareData;
import net.dravator.handshoot.mvp.model.entity.HandShootEventStatusData;
import net.dravator.handshoot.mvp.model.entity.HandShootTopicDetailData;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseListResponse;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseResponse;
import net.dravator.handshoot.mvp.model.entity.param.HandShootIdListParam;
import net.dravator.handshoot.mvp.model.entity.param.HandShootTopicDetailParam;

/**
 * Drives a topic detail screen: the topic itself, a paged list of its events, statistics for those
 * events, and share data. The model returns Observables wrapped in HSBaseResponse, and each result
 * type matches one View method.
 */
public interface HandShootTopicDetailContract {
    interface View extends IView {
        void handleTopicDetail(HandShootTopicDetailData topicDetail);

        void handleTopicsDetails(List<HandShootEventListData> eventListData);

        void handEventStats(List<HandShootEventStatusData> eventStatusDataList);

        void handleShareData(HandShootEventShareData shareData);
    }

    interface Model extends IModel {
        Observable<HSBaseResponse<HandShootTopicDetailData>> getTopicDetail(String topicId);

        /**
         * Takes a param object, and the list arrives inside HSBaseListResponse, so it must be
         * unwrapped twice before handleTopicsDetails.
         */
        Observable<HSBaseResponse<HSBaseListResponse<HandShootEventListData>>> getTopicsDetails(HandShootTopicDetailParam param);

        /**
         * Statistics are requested for many event ids in one call, and the result type matches
         * handEventStats.
         */
        Observable<HSBaseResponse<List<HandShootEventStatusData>>> getEventStats(HandShootIdListParam param);

        /**
         * Keyed by topic id, as getTopicDetail is; the result type matches handleShareData.
         */
        Observable<HSBaseResponse<HandShootEventShareData>> getTopicShareData(String topicId);
    }
}
