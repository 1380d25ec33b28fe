package com.ralsavan.country.data.bean.model;

/**
 * 订单自提信息
 */
public class OrderPickupBean {
}
