/*
 * Loads a paged list of events through the service's myEvent endpoint, plus the status records for
 * a list of event ids. Both methods forward request objects that the caller builds.
 */
package net.dravator.handshoot.mvp.model.data;

import io.reactivex.Observable;

import java.util.List;

import net.dravator.handshoot.mvp.contract.HandShootMyPublishContract;
import net.dravator.handshoot.mvp.model.api.HandShootService;
import net.dravator.handshoot.mvp.model.entity.HandShootEventListData;
import net.dravator.handshoot.mvp.model.entity.HandShootEventStatusData;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseListResponse;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseResponse;
import net.dravator.handshoot.mvp.model.entity.param.HandShootIdListParam;
import net.dravator.handshoot.mvp.model.entity.param.HandShootMyEventParam;

public class HandShootMyPublishModel extends HandShootHSBaseModel implements HandShootMyPublishContract.Model{


    @Override
    public Observable<HSBaseResponse<HSBaseListResponse<HandShootEventListData>>> getMyPublish(HandShootMyEventParam param) {
        // The caller builds the param, including its paging fields, and it is passed unchanged.
        return retrofit.create(HandShootService.class).myEvent(param);
    }

    @Override
    public Observable<HSBaseResponse<List<HandShootEventStatusData>>> getEventStats(HandShootIdListParam param) {
        // The status lookup is independent of the list call; the caller supplies whichever event
        // ids it wants statuses for.
        return retrofit.create(HandShootService.class).getEventStats(param);
    }
}
