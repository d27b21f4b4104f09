/*
 * Backs the topic detail screen with four reads: the topic itself, its share data, a page of its
 * events and the status records for event ids. The same topic id is wrapped in HandShootIdParam
 * for the detail call but in HandShootTopicIdParam for the share call, because the two service
 * methods take different param types.
 */
package net.dravator.handshoot.mvp.model.data;

import io.reactivex.Observable;

import java.util.List;

import net.dravator.handshoot.mvp.contract.HandShootTopicDetailContract;
import net.dravator.handshoot.mvp.model.api.HandShootService;
import net.dravator.handshoot.mvp.model.entity.HandShootEventListData;
import net.dravator.handshoot.mvp.model.entity.HandShootEventShareData;
import net.dravator.handshoot.mvp.model.entity.HandShootEventStatusData;
import net.dravator.handshoot.mvp.model.entity.HandShootTopicDetailData;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseListResponse;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseResponse;
import net.dravator.handshoot.mvp.model.entity.param.HandShootIdListParam;
import net.dravator.handshoot.mvp.model.entity.param.HandShootIdParam;
import net.dravator.handshoot.mvp.model.entity.param.HandShootTopicDetailParam;
import net.dravator.handshoot.mvp.model.entity.param.HandShootTopicIdParam;

public class HandShootTopicDetailModel extends HandShootHSBaseModel implements HandShootTopicDetailContract.Model {

    @Override
    public Observable<HSBaseResponse<HandShootTopicDetailData>> getTopicDetail(String topicId) {
        return retrofit.create(HandShootService.class).getTopicDetail(new HandShootIdParam(topicId));
    }

    @Override
    public Observable<HSBaseResponse<HandShootEventShareData>> getTopicShareData(String topicId) {
        return retrofit.create(HandShootService.class).getTopicShareData(new HandShootTopicIdParam(topicId));
    }

    @Override
    public Observable<HSBaseResponse<HSBaseListResponse<HandShootEventListData>>> getTopicsDetails(HandShootTopicDetailParam param) {
        // Paging and topic selection live in the param that the caller builds, and it is forwarded
        // unchanged.
        return retrofit.create(HandShootService.class).getTopicsDetails(param);
    }

    @Override
    public Observable<HSBaseResponse<List<HandShootEventStatusData>>> getEventStats(HandShootIdListParam param) {
        // This model does not derive the ids from the events call; the caller collects them and
        // passes them in.
        return retrofit.create(HandShootService.class).getEventStats(param);
    }

}
