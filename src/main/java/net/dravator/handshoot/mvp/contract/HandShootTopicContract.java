package net.dravator.handshoot.mvp.contract;

import io.reactivex.Observable;

import java.util.List;

import net.dravator.handshoot.app.base.mvp.IModel;
import net.dravator.handshoot.app.base.mvp.IView;
import net.dravator.handshoot.mvp.model.entity.HandShootTopicData;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseListResponse;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseResponse;

/**
 * Pairs a searchable, paged topic list with a view that receives the unwrapped topics. The model
 * returns the list inside HSBaseListResponse inside HSBaseResponse.
 */
public interface HandShootTopicContract {
    interface View extends IView {
        void handleTopicList(List<HandShootTopicData> topicDataList);
    }

    interface Model extends IModel {
        /**
         * Filters by search text and type id and selects a page by number; the view gets only the
         * list, without any more-pages flag.
         */
        Observable<HSBaseResponse<HSBaseListResponse<HandShootTopicData>>> getTopicList(String searchKey, String typeId, int page);
    }
}
