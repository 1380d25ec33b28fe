/*
 * Holds a product list given at construction, with no setter, so only the constructor sets it; it
 * keeps the caller's list object, not a copy.
 */
package com.ralsavan.country.data.bean.model;

import java.util.List;

/**
 * 首页精选商品
 */
public class SelectedProductItemBean {

    private List<ProductItemBean> productList;

    public SelectedProductItemBean(List<ProductItemBean> productList) {
        this.productList = productList;
    }

    public List<ProductItemBean> getProductList() {
        return productList;
    }
}
