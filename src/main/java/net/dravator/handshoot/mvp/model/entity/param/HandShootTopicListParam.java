/*
 * List request parameter for topics, narrowed by a category group id and a keyword, on top of
 * whatever HSBaseListParam carries.
 */
package net.dravator.handshoot.mvp.model.entity.param;

import net.dravator.handshoot.mvp.model.entity.base.HSBaseListParam;

public class HandShootTopicListParam extends HSBaseListParam {

    public String categoryGroupId; //分类组
    public String keyword;

    /**
     * This is the only constructor, so a category group id must be given up front; keyword stays
     * null until setKeyword is called.
     */
    public HandShootTopicListParam(String categoryGroupId) {
        this.categoryGroupId = categoryGroupId;
    }

    public String getCategoryGroupId() {
        return categoryGroupId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setCategoryGroupId(String categoryGroupId) {
        this.categoryGroupId = categoryGroupId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
