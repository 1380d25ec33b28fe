/*
 * Response adding a dataList of ProductItemBean, returned as stored and possibly null.
 */
package com.ralsavan.country.data.bean.model;

import java.util.List;

/**
 * 订阅到的商品
 */
public class SubscribeProductListResultBean extends BaseResultBean {

    private List<ProductItemBean> dataList;

    public List<ProductItemBean> getDataList() {
        return dataList;
    }
}
