/*
 * Fetches the child areas under one parent area from the remote service. It wraps the given id in
 * a request object and returns the service's Observable without further processing.
 */
package net.dravator.handshoot.mvp.model.data;

import io.reactivex.Observable;

import java.util.List;

import net.dravator.handshoot.mvp.contract.HandShootAddressListContract;
import net.dravator.handshoot.mvp.model.api.HandShootService;
import net.dravator.handshoot.mvp.model.entity.HandShootStaticAreaData;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseResponse;
import net.dravator.handshoot.mvp.model.entity.param.HandShootAreaSublistParam;

public class HandShootAddressListModel extends HandShootHSBaseModel implements HandShootAddressListContract.Model {

    @Override
    public Observable<HSBaseResponse<List<HandShootStaticAreaData>>> getAreaSublist(String parentId) {
        HandShootAreaSublistParam param = new HandShootAreaSublistParam();
        // The caller's parentId is sent under the name parentCode, and no other field of the
        // request is set here.
        param.setParentCode(parentId);
        return retrofit.create(HandShootService.class).getAreaSublist(param);
    }
}
