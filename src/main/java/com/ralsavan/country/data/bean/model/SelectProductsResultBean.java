/*
 * Response adding one list, selectedProducts, of ProductItemBean, which the getter returns as
 * stored and which may be null.
 */
package com.ralsavan.country.data.bean.model;

import java.util.List;

/**
 * 精选商品
 */
public class SelectProductsResultBean extends BaseResultBean {

    private List<ProductItemBean> selectedProducts;

    public List<ProductItemBean> getSelectedProducts() {
        return selectedProducts;
    }
}
