package com.ralsavan.country.data.bean.model;

/**
 * 加入购物车时查询的商品详情
 */
public class GoodsListViewResultBean extends BaseResultBean {
}
