/*
 * Pairs a view that receives area entries with a model that fetches the sub-areas of an area id.
 * The list type returned by getAreaSublist matches the one handleStaticArea takes, so the
 * unwrapped response data can be passed straight to the view.
 */
package net.dravator.handshoot.mvp.contract;

import io.reactivex.Observable;

import java.util.List;

import net.dravator.handshoot.app.base.mvp.IModel;
import net.dravator.handshoot.app.base.mvp.IView;
import net.dravator.handshoot.mvp.model.entity.HandShootStaticAreaData;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseResponse;

public interface HandShootAddressListContract {
    interface View extends IView {
        void handleStaticArea(List<HandShootStaticAreaData> staticAreaDataList);
    }

    interface Model extends IModel {
        Observable<HSBaseResponse<List<HandShootStaticAreaData>>> getAreaSublist(String areaId);
    }
}
