/*
 * Adapter row combining discount, new and hot products. All three parts exist from construction,
 * so readers need no null check on them, and the two tagged parts carry NEW and HOT respectively.
 */
package com.ralsavan.country.data.bean.model;

import com.ralsavan.country.common.GoodsListType;
import com.ralsavan.country.data.bean.BaseAdapterItem;

/**
 * 首页折扣、新品、热卖三合一行
 */
public class HomePageDiscountNewHotModel extends BaseAdapterItem {

    /**
     * 折扣商品；创建时即非 null
     */
    public GoodsListResultModel3 goodsListResultModel3 = new GoodsListResultModel3();
    public HomePageGoodsNewHotModel goodsNewArrival = new HomePageGoodsNewHotModel(GoodsListType.NEW);
    public HomePageGoodsNewHotModel goodsHot = new HomePageGoodsNewHotModel(GoodsListType.HOT);
}
