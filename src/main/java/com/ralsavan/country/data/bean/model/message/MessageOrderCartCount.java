/*
 * Wraps the order and cart count result so listeners can update both counts from one message.
 */
package com.ralsavan.country.data.bean.model.message;

import com.ralsavan.country.data.bean.model.OrderCountResultBean;

/**
 * 订单与购物车数量更新消息
 */
public class MessageOrderCartCount {

    /**
     * Public and mutable; stored as the given reference.
     */
    public OrderCountResultBean orderCountResultBean;

    public MessageOrderCartCount(OrderCountResultBean orderCountResultBean) {
        this.orderCountResultBean = orderCountResultBean;
    }
}
