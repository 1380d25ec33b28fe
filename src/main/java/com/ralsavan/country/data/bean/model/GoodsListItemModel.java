/*
 * Adapter row that wraps one product for a goods list.
 */
package com.ralsavan.country.data.bean.model;

import com.ralsavan.country.data.bean.BaseAdapterItem;

/**
 * 商品列表中的一个商品
 */
public class GoodsListItemModel extends BaseAdapterItem {

    public ProductItemBean goodsItem;
}
