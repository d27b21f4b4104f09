/*
 * Supplies the news tabs with paged event lists in several orderings, a fixed top list, topic
 * lists and event status records. Paged reads send a page number, and the comment and focus lists
 * also send a sort value. The topic read picks one of two endpoints from the type string. Every
 * method returns the service's Observable as is, so paging state lives with the caller.
 */
package net.dravator.handshoot.mvp.model.data;

import io.reactivex.Observable;

import java.util.List;

import net.dravator.handshoot.mvp.contract.HandShootInnerNewsContract;
import net.dravator.handshoot.mvp.model.api.HandShootService;
import net.dravator.handshoot.mvp.model.entity.HandShootEventListData;
import net.dravator.handshoot.mvp.model.entity.HandShootEventStatusData;
import net.dravator.handshoot.mvp.model.entity.HandShootTopicData;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseListParam;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseListResponse;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseParam;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseResponse;
import net.dravator.handshoot.mvp.model.entity.param.HandShootEventListSortParam;
import net.dravator.handshoot.mvp.model.entity.param.HandShootIdListParam;

public class HandShootInnerNewsModel extends HandShootHSBaseModel implements HandShootInnerNewsContract.Model {

    @Override
    public Observable<HSBaseResponse<HSBaseListResponse<HandShootEventListData>>> getHotComplexEvent(int pageNum) {
        HSBaseListParam param1=new HSBaseListParam();
        param1.setPageNum(pageNum);
        return retrofit.create(HandShootService.class).getHotComplexEvent(param1);
    }

    @Override
    public Observable<HSBaseResponse<List<HandShootEventListData>>> getHotComplexTopEvent() {
        HSBaseListParam param1=new HSBaseListParam();
        // The top list always requests page 1, so callers cannot page it.
        param1.setPageNum(1);
        return retrofit.create(HandShootService.class).getHotComplexTopEvent(param1);
    }

    @Override
    public Observable<HSBaseResponse<HSBaseListResponse<HandShootEventListData>>> getHotNewEvent(int pageNum) {
        HSBaseListParam param2=new HSBaseListParam();
        param2.setPageNum(pageNum);
        return retrofit.create(HandShootService.class).getHotNewEvent(param2);
    }

    @Override
    public Observable<HSBaseResponse<HSBaseListResponse<HandShootEventListData>>> getHotCommentEvent(int pageNum, int sort) {
        HandShootEventListSortParam param2=new HandShootEventListSortParam();
        param2.setPageNum(pageNum);
        // sort is forwarded as given and is not checked here.
        param2.setSort(sort);
        return retrofit.create(HandShootService.class).getHotCommentEvent(param2);
    }

    @Override
    public Observable<HSBaseResponse<HSBaseListResponse<HandShootEventListData>>> getHotFocusEvent(int pageNum, int sort) {
        HandShootEventListSortParam param2=new HandShootEventListSortParam();
        param2.setPageNum(pageNum);
        param2.setSort(sort);
        return retrofit.create(HandShootService.class).getHotFocusEvent(param2);
    }

    @Override
    public Observable<HSBaseResponse<List<HandShootTopicData>>> getTopicList(String type) {
        // The same empty base param is sent to whichever topic endpoint is chosen.
        HSBaseParam param=new HSBaseParam();
        // The comparison is case-sensitive and null-safe. Only the exact string COMPLEX selects
        // the complex topics; any other value, including null or lower-case complex, falls through
        // to the new topics.
        if ("COMPLEX".equals(type)) {
            return retrofit.create(HandShootService.class).getComplexTopic(param);
        }
        return retrofit.create(HandShootService.class).getNewTopic(param);
    }

    @Override
    public Observable<HSBaseResponse<List<HandShootEventStatusData>>> getEventStats(HandShootIdListParam param) {
        // Forwards the caller's id list unchanged, the same way the other list models do.
        return retrofit.create(HandShootService.class).getEventStats(param);
    }

}
