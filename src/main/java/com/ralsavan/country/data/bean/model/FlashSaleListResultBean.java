package com.ralsavan.country.data.bean.model;

/**
 * 限时抢购列表
 */
public class FlashSaleListResultBean extends BaseResultBean {
}
