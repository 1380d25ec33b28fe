package com.ralsavan.country.data.bean.model;

/**
 * 订单详情中的自提点
 */
public class PickupPlaceBean {
}
