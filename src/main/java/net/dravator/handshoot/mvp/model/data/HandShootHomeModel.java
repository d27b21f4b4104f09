/*
 * Provides the home screen's two remote reads. The first is a page of event groups fetched from a
 * static JSON file keyed by page number and lessee id. The second is a page of topics filtered by
 * type and keyword.
 */
package net.dravator.handshoot.mvp.model.data;

import android.text.TextUtils;

import io.reactivex.Observable;

import net.dravator.handshoot.app.utils.OssHostUtils;
import net.dravator.handshoot.core.LicenseManager;
import net.dravator.handshoot.mvp.contract.HandShootHomeContract;
import net.dravator.handshoot.mvp.model.api.HandShootService;
import net.dravator.handshoot.mvp.model.entity.HandShootEventGroupData;
import net.dravator.handshoot.mvp.model.entity.HandShootTopicData;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseListResponse;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseResponse;
import net.dravator.handshoot.mvp.model.entity.param.HandShootTopicListParam;

public class HandShootHomeModel extends HandShootHSBaseModel implements HandShootHomeContract.Model {
    @Override
    public Observable<HSBaseResponse<HSBaseListResponse<HandShootEventGroupData>>> getHomeEventGroupList(int pageNum) {
        String lesseeId = LicenseManager.getInstance().getLesseeId();
        long currentTimeMillis = System.currentTimeMillis();
        // This follows the same pattern as the group selection model but uses the list- prefix, so
        // page 1 and lessee L1 give /static/json/l-less/index-group/list-1-L1.json.
        String wholeJsonUrl = OssHostUtils.getWholeJsonUrl(String.format("/static/json/l-less/index-group/list-%s-%s.json", pageNum, lesseeId));
        return retrofit.create(HandShootService.class).getHomeEventGroup(wholeJsonUrl, currentTimeMillis);
    }

    @Override
    public Observable<HSBaseResponse<HSBaseListResponse<HandShootTopicData>>> getTopicList(String type, String keyword, int pagenum) {
        HandShootTopicListParam param1 = new HandShootTopicListParam(type);
        // TextUtils.isEmpty is true for both null and an empty string, so the request always
        // carries a non-null keyword.
        param1.setKeyword(TextUtils.isEmpty(keyword)? "":keyword);
        param1.setPageNum(pagenum);
        return retrofit.create(HandShootService.class).getTopicPage(param1);
    }

}
