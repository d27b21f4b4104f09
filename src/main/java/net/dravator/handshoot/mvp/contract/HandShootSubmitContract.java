package net.dravator.handshoot.mvp.contract;

import io.reactivex.Observable;

import java.util.List;

import net.dravator.handshoot.app.base.mvp.IModel;
import net.dravator.handshoot.app.base.mvp.IView;
import net.dravator.handshoot.mvp.model.entity.HandShootAreaLocateData;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseResponse;
import net.dravator.handshoot.mvp.model.entity.param.HandShootEventCreateParam;
import net.dravator.handshoot.mvp.ui.widgets.upload.OssBucket;

/**
 * Supports submitting an event. The model looks up areas from province and city values, fetches
 * OssBucket upload details and sends the create request, each as an Observable wrapped in
 * HSBaseResponse. The view receives the area list, progress updates as ints and a completion call.
 */
public interface HandShootSubmitContract {
    interface View extends IView {
        void handleAreaLocate(List<HandShootAreaLocateData> areaLocateDataList);

        void updateProgress(int progress);

        /**
         * Takes no argument, matching submit's untyped response, which carries no payload to pass
         * on.
         */
        void handleSubmit();

    }

    interface Model extends IModel {
        Observable<HSBaseResponse<List<HandShootAreaLocateData>>> getAreaLocate(String provinceCode, String provinceName,
                                                                       String cityName);

        /**
         * Returns only bucket details; the upload itself is not part of this model.
         */
        Observable<HSBaseResponse<OssBucket>> ossBucket();

        Observable<HSBaseResponse> submit(HandShootEventCreateParam param);
    }
}
