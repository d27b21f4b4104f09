/*
 * Backs the event submission screen. It fetches the storage bucket settings used for uploads,
 * resolves an area from province, city and district names, and sends the finished event. submit
 * chooses between two service endpoints based on the param's topic list and returns whichever
 * Observable it picked.
 */
package net.dravator.handshoot.mvp.model.data;

import io.reactivex.Observable;

import java.util.List;

import net.dravator.handshoot.mvp.contract.HandShootSubmitContract;
import net.dravator.handshoot.mvp.model.api.HandShootService;
import net.dravator.handshoot.mvp.model.entity.HandShootAreaLocateData;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseResponse;
import net.dravator.handshoot.mvp.model.entity.param.HandShootAreaLocateParam;
import net.dravator.handshoot.mvp.model.entity.param.HandShootEventCreateParam;
import net.dravator.handshoot.mvp.ui.widgets.upload.OssBucket;

public class HandShootSubmitModel extends HandShootHSBaseModel implements HandShootSubmitContract.Model {


    @Override
    public Observable<HSBaseResponse<OssBucket>> ossBucket() {
        return retrofit.create(HandShootService.class).ossBucket();
    }

    @Override
    public Observable<HSBaseResponse<List<HandShootAreaLocateData>>> getAreaLocate(String province, String city, String district) {
        HandShootAreaLocateParam param1 = new HandShootAreaLocateParam();
        // All three names are set as given, so null or empty values reach the request unchanged.
        param1.setProvince(province);
        param1.setCity(city);
        param1.setDistrict(district);
        return retrofit.create(HandShootService.class).getAreaLocate(param1);
    }

    @Override
    public Observable<HSBaseResponse> submit(HandShootEventCreateParam param) {
        // Events with topics use topicSubmit, others eventSubmit
        List<String> topicList = param.getTopicList();
        Observable<HSBaseResponse> submit;
        // A null list is treated like an empty one, and the same param object goes to either
        // endpoint.
        if (topicList == null || topicList.isEmpty()) {
            submit = retrofit.create(HandShootService.class).eventSubmit(param);
        } else {
            submit = retrofit.create(HandShootService.class).topicSubmit(param);
        }

        return submit;
    }
}
