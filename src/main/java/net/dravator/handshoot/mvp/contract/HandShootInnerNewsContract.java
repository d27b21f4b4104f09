package net.dravator.handshoot.mvp.contract;

import io.reactivex.Observable;

import java.util.List;

import net.dravator.handshoot.app.base.mvp.IModel;
import net.dravator.handshoot.app.base.mvp.IView;
import net.dravator.handshoot.mvp.model.entity.HandShootEventListData;
import net.dravator.handshoot.mvp.model.entity.HandShootEventStatusData;
import net.dravator.handshoot.mvp.model.entity.HandShootTopicData;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseListResponse;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseResponse;
import net.dravator.handshoot.mvp.model.entity.param.HandShootIdListParam;

/**
 * Feeds several event lists into one view through handleEventList, alongside a topic list and
 * per-event statistics. Most list calls are paged by pageNum and return the list inside
 * HSBaseListResponse. getHotComplexTopEvent and getTopicList return plain lists instead. Every
 * result is wrapped in HSBaseResponse.
 */
public interface HandShootInnerNewsContract {
    interface View extends IView {
        void handleEventList(List<HandShootEventListData> eventListDataList);

        void handleTopicList(List<HandShootTopicData> topicDataList);

        void handleEventStats(List<HandShootEventStatusData> attentionStatisticsDataList);
    }

    interface Model extends IModel {
        /**
         * Takes an int key beside the page number, as getHotFocusEvent does; its meaning is fixed
         * by the model implementation.
         */
        Observable<HSBaseResponse<HSBaseListResponse<HandShootEventListData>>> getHotCommentEvent(int pageNum, int key);

        Observable<HSBaseResponse<HSBaseListResponse<HandShootEventListData>>> getHotFocusEvent(int pageNum, int key);

        Observable<HSBaseResponse<HSBaseListResponse<HandShootEventListData>>> getHotNewEvent(int pageNum);

        /**
         * Takes no page number and returns a plain list, so this feed is loaded in one request.
         */
        Observable<HSBaseResponse<List<HandShootEventListData>>> getHotComplexTopEvent();

        Observable<HSBaseResponse<HSBaseListResponse<HandShootEventListData>>> getHotComplexEvent(int pageNum);

        Observable<HSBaseResponse<List<HandShootTopicData>>> getTopicList(String key);

        /**
         * Statistics are requested for a list of ids in one call, and the result type matches
         * handleEventStats.
         */
        Observable<HSBaseResponse<List<HandShootEventStatusData>>> getEventStats(HandShootIdListParam param);
    }
}
