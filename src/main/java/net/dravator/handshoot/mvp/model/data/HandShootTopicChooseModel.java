/*
 * Loads the two lists a topic picker needs, the event types and the topic dictionary, with one
 * call to the remote service for each.
 */
package net.dravator.handshoot.mvp.model.data;

import io.reactivex.Observable;

import java.util.List;

import net.dravator.handshoot.mvp.contract.HandShootTopicChooseContract;
import net.dravator.handshoot.mvp.model.api.HandShootService;
import net.dravator.handshoot.mvp.model.entity.HandShootEventTypeData;
import net.dravator.handshoot.mvp.model.entity.HandShootTopicData;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseResponse;
import net.dravator.handshoot.mvp.model.entity.param.HandShootTopicDictParam;

public class HandShootTopicChooseModel extends HandShootHSBaseModel implements HandShootTopicChooseContract.Model {

    @Override
    public Observable<HSBaseResponse<List<HandShootEventTypeData>>> getHandShootTypes() {
        // Takes no arguments, so the request carries nothing from the caller.
        return retrofit.create(HandShootService.class).getHandShootTypes();

    }

    @Override
    public Observable<HSBaseResponse<List<HandShootTopicData>>> getTopicList() {
        // A new default param is sent each time, with no field set here.
        HandShootTopicDictParam param1 = new HandShootTopicDictParam();
        return retrofit.create(HandShootService.class).getTopicList(param1);
    }
}
