/*
 * Adapter row for one subscribed product in the home subscribe section; the product is given at
 * construction.
 */
package com.ralsavan.country.data.bean.model;

import com.ralsavan.country.data.bean.BaseAdapterItem;

/**
 * 首页订阅板块中的一个订阅商品
 */
public class HomePageSubscribeGoodsModel extends BaseAdapterItem {

    public ProductItemBean productItemBean;

    public HomePageSubscribeGoodsModel(ProductItemBean productItemBean) {
        this.productItemBean = productItemBean;
    }
}
