/*
 * Adapter row for the selected products section, holding its product data.
 */
package com.ralsavan.country.data.bean.model;

import com.ralsavan.country.data.bean.BaseAdapterItem;

/**
 * 首页精选商品行
 */
public class HomePageSelectedProductsModel extends BaseAdapterItem {

    public SelectedProductItemBean selectedProductItemBean;
}
