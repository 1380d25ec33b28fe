/*
 * Paging cursor that callers can move through setters, while the more-pages flag comes only from
 * parsed data.
 */
package com.ralsavan.country.data.bean.model;

/**
 * 分页信息
 */
public class PageInfoModel {

    private int pageNo;
    private int pageSize;
    private int nextPage;
    private boolean hasNextPage;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getNextPage() {
        return nextPage;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    /**
     * Read-only: unlike the other three fields it has no setter, so only parsing sets it, and a
     * new instance reports false.
     */
    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
