package net.dravator.handshoot.mvp.model.entity.base;

/**
 * Paged request: pageNum counts from 1; a caller that sets nothing asks for the first page of 10.
 */
public class HSBaseListParam extends HSBaseParam {

    /**
     * Pages count from 1, not 0: pageNum 2 with pageSize 10 covers items 11 to 20.
     */
    public int pageNum = 1;
    public int pageSize = 10;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
