package com.ralsavan.country.data.bean.model;

/**
 * 下单页信息（立即购买 / 购物车结算）
 */
public class OrderMakeInfoResultModel extends BaseResultBean {
}
