/*
 * Supplies the attention screen with two remote reads: a paged list of events from the followEvent
 * endpoint, and the status records for a list of event ids. Both calls go through the Retrofit
 * instance held by the base model and return the service's Observable unchanged.
 */
package net.dravator.handshoot.mvp.model.data;

import io.reactivex.Observable;

import java.util.List;

import net.dravator.handshoot.mvp.contract.HandShootAttentionContract;
import net.dravator.handshoot.mvp.model.api.HandShootService;
import net.dravator.handshoot.mvp.model.entity.HandShootEventListData;
import net.dravator.handshoot.mvp.model.entity.HandShootEventStatusData;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseListParam;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseListResponse;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseResponse;
import net.dravator.handshoot.mvp.model.entity.param.HandShootIdListParam;

public class HandShootAttentionModel extends HandShootHSBaseModel implements HandShootAttentionContract.Model {

    @Override
    public Observable<HSBaseResponse<HSBaseListResponse<HandShootEventListData>>> getMyAttention(int index) {
        HSBaseListParam param1=new HSBaseListParam();
        // index is used as the page number exactly as given, with no bounds check or offset.
        param1.setPageNum(index);
        return retrofit.create(HandShootService.class).followEvent(param1);
    }

    @Override
    public Observable<HSBaseResponse<List<HandShootEventStatusData>>> getEventStats(HandShootIdListParam param) {
        // The caller builds the id list, and it is forwarded without changes.
        return retrofit.create(HandShootService.class).getEventStats(param);
    }

}
