/*
 * Adapter row for one home-page product. The product is set through the constructor, but the field
 * stays public and writable.
 */
package com.ralsavan.country.data.bean.model;

import com.ralsavan.country.data.bean.BaseAdapterItem;

/**
 * 首页商品列表中的一个商品
 */
public class HomePageGoodsModel extends BaseAdapterItem {

    public ProductItemBean productItemBean;

    public HomePageGoodsModel(ProductItemBean productItemBean) {
        this.productItemBean = productItemBean;
    }
}
