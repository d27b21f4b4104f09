package net.dravator.handshoot.mvp.contract;

import io.reactivex.Observable;

import java.util.List;

import net.dravator.handshoot.app.base.mvp.IModel;
import net.dravator.handshoot.app.base.mvp.IView;
import net.dravator.handshoot.mvp.model.entity.HandShootEventGroupData;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseListResponse;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseResponse;

/**
 * Pairs a paged list of event groups with a separate more-pages flag. The model fetches one page
 * per pageNo, and the view receives the unwrapped list and handleHasMore.
 */
public interface HandShootEventGroupSelectContract {
    interface View extends IView {
        void handleEventGroupList(List<HandShootEventGroupData> eventGroupDataList);

        /**
         * Kept apart from the list so the view can stop further loading even when a page arrives
         * with data.
         */
        void handleHasMore(boolean canLoadMore);
    }

    interface Model extends IModel {
        Observable<HSBaseResponse<HSBaseListResponse<HandShootEventGroupData>>> getEventGroupList(int pageNo);
    }
}
