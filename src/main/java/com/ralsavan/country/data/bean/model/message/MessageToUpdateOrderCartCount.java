package com.ralsavan.country.data.bean.model.message;

/**
 * 请求重新获取订单与购物车数量的消息
 */
public class MessageToUpdateOrderCartCount {
}
