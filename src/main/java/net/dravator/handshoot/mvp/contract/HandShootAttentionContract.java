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

/**
 * Pairs a paged list of the user's attention events with per-event statistics. The model returns
 * Observables wrapped in HSBaseResponse, and the view's handMyAttention and handFollowQty take the
 * unwrapped lists.
 */
public interface HandShootAttentionContract {
    interface View extends IView {
        void handMyAttention(List<HandShootEventListData> handShootEventListDataList);

        void handFollowQty(List<HandShootEventStatusData> attentionStatisticsDataList);
    }

    interface Model extends IModel {
        /**
         * The list sits inside HSBaseListResponse inside HSBaseResponse, so it must be taken out
         * of both wrappers before it reaches handMyAttention.
         */
        Observable<HSBaseResponse<HSBaseListResponse<HandShootEventListData>>> getMyAttention(int pageNo);

        /**
         * The statistics come back as a plain list with no paging wrapper, matching
         * handFollowQty's argument.
         */
        Observable<HSBaseResponse<List<HandShootEventStatusData>>> getEventStats(HandShootIdListParam param);
    }
}
