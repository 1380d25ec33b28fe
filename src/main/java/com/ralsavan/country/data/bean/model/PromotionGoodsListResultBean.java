package com.ralsavan.country.data.bean.model;

/**
 * 促销商品列表
 */
public class PromotionGoodsListResultBean extends BaseResultBean {
}
