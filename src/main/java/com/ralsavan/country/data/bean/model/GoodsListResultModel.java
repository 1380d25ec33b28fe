/*
 * One page of products from the server, together with its paging info.
 */
package com.ralsavan.country.data.bean.model;

import java.util.List;

/**
 * 分页的商品列表
 */
public class GoodsListResultModel extends BaseResultBean {

    private List<ProductItemBean> dataList;
    private PageInfoBean pageInfo;

    public List<ProductItemBean> getDataList() {
        return dataList;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    /**
     * 分页信息，新建时为第一页
     */
    public static class PageInfoBean {
        /**
         * A new object starts at page 1 with 10 items per page. setPageNo moves the page, while
         * pageSize has no setter.
         */
        private int pageNo = 1;
        private int pageSize = 10;

        public int getPageNo() {
            return pageNo;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }
    }
}
