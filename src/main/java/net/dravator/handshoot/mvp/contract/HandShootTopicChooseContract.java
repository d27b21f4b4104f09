package net.dravator.handshoot.mvp.contract;

import io.reactivex.Observable;

import java.util.List;

import net.dravator.handshoot.app.base.mvp.IModel;
import net.dravator.handshoot.app.base.mvp.IView;
import net.dravator.handshoot.mvp.model.entity.HandShootEventTypeData;
import net.dravator.handshoot.mvp.model.entity.HandShootTopicData;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseResponse;

/**
 * Pairs a list of event types with a topic list for choosing. Both model calls take no arguments
 * and return plain lists wrapped in HSBaseResponse, which the view receives unwrapped.
 */
public interface HandShootTopicChooseContract {
    interface View extends IView {
        void handleTypes(List<HandShootEventTypeData> eventTypeDataList);

        void handTopicList(List<HandShootTopicData> topicDataList);
    }

    interface Model extends IModel {
        Observable<HSBaseResponse<List<HandShootEventTypeData>>> getHandShootTypes();

        /**
         * Unlike the other topic queries, this one has no search key or page, so the whole list
         * comes back in one response.
         */
        Observable<HSBaseResponse<List<HandShootTopicData>>> getTopicList();
    }
}
