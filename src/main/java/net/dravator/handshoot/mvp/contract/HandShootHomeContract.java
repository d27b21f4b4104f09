package net.dravator.handshoot.mvp.contract;

import io.reactivex.Observable;

import java.util.List;

import net.dravator.handshoot.app.base.mvp.IModel;
import net.dravator.handshoot.app.base.mvp.IView;
import net.dravator.handshoot.mvp.model.entity.HandShootEventGroupData;
import net.dravator.handshoot.mvp.model.entity.HandShootTopicData;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseListResponse;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseResponse;

/**
 * Drives the home screen's paged event-group list and a topic list. The model returns Observables
 * wrapped in HSBaseResponse and HSBaseListResponse. The view receives groups, a more-pages flag,
 * and topics together with the next page URL.
 */
public interface HandShootHomeContract {
    interface View extends IView {
        void handleHomeGroupList(List<HandShootEventGroupData> eventGroupDataList);

        void handleHasMore(boolean isLoadMore);

        /**
         * 处理话题列表
         */
        void handleTopicList(List<HandShootTopicData> topicDataList, String nextPageUrl);
    }

    interface Model extends IModel {
        Observable<HSBaseResponse<HSBaseListResponse<HandShootEventGroupData>>> getHomeEventGroupList(int pageNo);

        /**
         * 获取话题列表
         */
        Observable<HSBaseResponse<HSBaseListResponse<HandShootTopicData>>> getTopicList(String keyWord, String nextPageUrl, int pageNo);
    }
}
