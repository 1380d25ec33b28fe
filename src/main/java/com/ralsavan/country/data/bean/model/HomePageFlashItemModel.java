/*
 * Shared data for the home flash-sale rows, which the ongoing and upcoming variants extend.
 */
package com.ralsavan.country.data.bean.model;

import com.ralsavan.country.data.bean.BaseAdapterItem;

import java.util.List;

/**
 * 首页闪购行的公共数据：闪购活动列表及第一个活动的商品
 */
public class HomePageFlashItemModel extends BaseAdapterItem {

    /**
     * 闪购活动列表
     */
    public RushBuyListResultBean rushBuyListResultBean;
    /**
     * 第一个闪购活动的商品
     */
    public RushBuyProductListResultBean rushBuyProductListResultBean;
    /**
     * List of RushBuyRulesBean entries, kept apart from the product result; it is null until
     * assigned.
     */
    public List<RushBuyProductListResultBean.RushBuyRulesBean> rushBuyList;
}
