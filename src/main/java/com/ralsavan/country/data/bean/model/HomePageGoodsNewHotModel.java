/*
 * Adapter row for either the new or the hot product list. goodsListType picks which one, and the
 * result holder exists from construction.
 */
package com.ralsavan.country.data.bean.model;

import com.ralsavan.country.common.GoodsListType;
import com.ralsavan.country.data.bean.BaseAdapterItem;

/**
 * 首页新品 / 热卖商品
 */
public class HomePageGoodsNewHotModel extends BaseAdapterItem {

    public GoodsListType goodsListType;
    /**
     * 创建时即非 null，getData() 在数据到达前为 null
     */
    public GoodsListResultModel3 goodsListResultModel3 = new GoodsListResultModel3();

    /**
     * The type is required at creation; there is no no-argument constructor.
     */
    public HomePageGoodsNewHotModel(GoodsListType goodsListType) {
        this.goodsListType = goodsListType;
    }
}
