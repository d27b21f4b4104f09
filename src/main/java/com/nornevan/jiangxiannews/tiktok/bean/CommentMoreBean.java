/*
 * Holds the position, positionCount and totalCount values of one row in a multi-type list;
 * getItemType returns the fixed type 3, which a multi-item adapter uses to pick this row's layout.
 */
package com.nornevan.jiangxiannews.tiktok.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CommentMoreBean implements MultiItemEntity {
    private long position;
    private long positionCount;
    private long totalCount;

    public long getPosition() {
        return position;
    }

    public long getPositionCount() {
        return positionCount;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public void setPositionCount(long positionCount) {
        this.positionCount = positionCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public int getItemType() {
        // Constant for every instance, so all rows of this class share one view type.
        return 3;
    }
}
