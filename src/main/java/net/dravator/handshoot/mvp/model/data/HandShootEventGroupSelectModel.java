/*
 * Loads one page of event groups for the group selection screen from a static JSON file. The file
 * path is built from the page number and the current lessee id.
 */
package net.dravator.handshoot.mvp.model.data;

import io.reactivex.Observable;

import net.dravator.handshoot.app.utils.OssHostUtils;
import net.dravator.handshoot.core.LicenseManager;
import net.dravator.handshoot.mvp.contract.HandShootEventGroupSelectContract;
import net.dravator.handshoot.mvp.model.api.HandShootService;
import net.dravator.handshoot.mvp.model.entity.HandShootEventGroupData;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseListResponse;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseResponse;

public class HandShootEventGroupSelectModel extends HandShootHSBaseModel implements HandShootEventGroupSelectContract.Model {

    @Override
    public Observable<HSBaseResponse<HSBaseListResponse<HandShootEventGroupData>>> getEventGroupList(int pageNum) {
        String lesseeId = LicenseManager.getInstance().getLesseeId();
        long currentTimeMillis = System.currentTimeMillis();
        // For page 2 and lessee id L1, the path becomes
        // /static/json/l-less/index-group/group-list-2-L1.json before OssHostUtils turns it into a
        // whole URL. A null lessee id is formatted as the text null.
        String wholeJsonUrl = OssHostUtils.getWholeJsonUrl(String.format("/static/json/l-less/index-group/group-list-%s-%s.json", pageNum, lesseeId));
        // The current time is sent alongside the URL without rounding.
        return retrofit.create(HandShootService.class).getHotEventGroup(wholeJsonUrl, currentTimeMillis);
    }
}
