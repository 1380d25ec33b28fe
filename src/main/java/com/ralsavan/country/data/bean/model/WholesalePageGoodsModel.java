/*
 * Wraps one wholesale goods entry as an item the adapter can show in the wholesale grid.
 */
package com.ralsavan.country.data.bean.model;

import com.ralsavan.country.data.bean.BaseAdapterItem;

/**
 * 批发页商品网格中的一格
 */
public class WholesalePageGoodsModel extends BaseAdapterItem {

    /**
     * Public and not final, so the adapter or others may reassign it; the constructor stores the
     * given reference without copying it.
     */
    public WholesaleGoodListResultBean.DataListBean goodsItem;

    public WholesalePageGoodsModel(WholesaleGoodListResultBean.DataListBean goodsItem) {
        this.goodsItem = goodsItem;
    }
}
