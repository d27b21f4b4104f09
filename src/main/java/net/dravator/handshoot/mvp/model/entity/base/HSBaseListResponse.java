/*
 * One page of a paged list result, generic over the record type T. It holds the page counters, the
 * URLs of the previous and next pages, and the records themselves. All fields are plain public
 * values with matching accessors and no checks between them.
 */
package net.dravator.handshoot.mvp.model.entity.base;

import java.util.List;

public class HSBaseListResponse<T> {

    public int current; // 当前页
    public int hasMore;
    public int pages;
    public int size;
    public int total;

    public String previousUrl;  //翻页接口地址
    public List<T> records;

    public String nextUrl;

    public int getCurrent() {
        return current;
    }

    public int getHasMore() {
        return hasMore;
    }

    public String getNextUrl() {
        return nextUrl;
    }

    public int getPages() {
        return pages;
    }

    public String getPreviousUrl() {
        return previousUrl;
    }

    public List<T> getRecords() {
        return records;
    }

    /**
     * True when records is null or empty, so a caller can test for an empty page in one call
     * without a separate null check before isEmpty.
     */
    public boolean isEmptyRecords() {
        return records == null || records.isEmpty();
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setHasMore(int hasMore) {
        this.hasMore = hasMore;
    }

    public void setNextUrl(String nextUrl) {
        this.nextUrl = nextUrl;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setPreviousUrl(String previousUrl) {
        this.previousUrl = previousUrl;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
