/*
 * Loads a page of topics filtered by type and keyword. The request is built the same way as the
 * home model's topic list.
 */
package net.dravator.handshoot.mvp.model.data;

import android.text.TextUtils;

import io.reactivex.Observable;

import net.dravator.handshoot.mvp.contract.HandShootTopicContract;
import net.dravator.handshoot.mvp.model.api.HandShootService;
import net.dravator.handshoot.mvp.model.entity.HandShootTopicData;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseListResponse;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseResponse;
import net.dravator.handshoot.mvp.model.entity.param.HandShootTopicListParam;

public class HandShootTopicModel extends HandShootHSBaseModel implements HandShootTopicContract.Model{


    @Override
    public Observable<HSBaseResponse<HSBaseListResponse<HandShootTopicData>>> getTopicList(String type, String keyword, int pageNum) {

        HandShootTopicListParam param1 = new HandShootTopicListParam(type);
        // A null or empty keyword is replaced by an empty string, so the keyword field is never
        // null.
        param1.setKeyword(TextUtils.isEmpty(keyword)? "":keyword);
        // pageNum is sent as given, with no check that it is at least 1.
        param1.setPageNum(pageNum);
        return retrofit.create(HandShootService.class).getTopicPage(param1);
    }


}
