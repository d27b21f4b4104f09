package net.dravator.handshoot.mvp.contract;

import io.reactivex.Observable;

import net.dravator.handshoot.app.base.mvp.IModel;
import net.dravator.handshoot.app.base.mvp.IView;
import net.dravator.handshoot.mvp.model.entity.HandShootEventListData;
import net.dravator.handshoot.mvp.model.entity.HandShootEventShareData;
import net.dravator.handshoot.mvp.model.entity.HandShootFeedbackData;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseResponse;
import net.dravator.handshoot.mvp.model.entity.param.HandShootDingParam;
import net.dravator.handshoot.mvp.model.entity.param.HandShootEventIdParam;

/**
 * Pairs an event detail view with a model for feedback, detail, share data, evaluation, browse
 * recording and focus. Each View method has an empty default body, so a view implements only the
 * callbacks it needs. Every model call takes an id or a param object and returns an Observable
 * wrapped in HSBaseResponse.
 */
public interface HandShootDetailContract {
    interface View extends IView {
        default void handleEventDetail(HandShootEventListData handShootEventListData) {
        }

        default void handleFeedback(HandShootFeedbackData handShootFeedbackData) {
        }

        default void handleEvaluate(boolean isUp) {
        }

        default void handleFocusSuccess() {
        }
    }

    interface Model extends IModel {
        Observable<HSBaseResponse<HandShootFeedbackData>> feedback(HandShootEventIdParam param);

        Observable<HSBaseResponse<HandShootEventListData>> getEventDetail(HandShootEventIdParam param);

        Observable<HSBaseResponse<HandShootEventShareData>> getEventShareData(String handShootId);

        /**
         * Like eventBrowse, this returns an untyped HSBaseResponse, so callers learn only whether
         * it succeeded.
         */
        Observable<HSBaseResponse> eventEvaluate(String evaId, int i);

        Observable<HSBaseResponse> eventBrowse(String evaId);

        /**
         * The payload is a Boolean, while handleFocusSuccess takes no argument, so any value must
         * be interpreted before the view is told.
         */
        Observable<HSBaseResponse<Boolean>> focus(HandShootDingParam handShootDingParam);
    }
}
