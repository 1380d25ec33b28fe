/*
 * Server response holding a plain list of products for one ad slot, with no paging data.
 */
package com.ralsavan.country.data.bean.model;

import java.util.List;

/**
 * 按广告位查询的商品列表
 */
public class GoodsListResultModel3 extends BaseResultBean {

    private List<ProductItemBean> data;

    public List<ProductItemBean> getData() {
        return data;
    }
}
