/*
 * Event posted after an order action succeeds. It carries which order list sent it and which
 * action was done, so each list can decide whether to refresh.
 */
package com.ralsavan.country.data.bean.model.message;

import com.ralsavan.country.common.OrderOpType;
import com.ralsavan.country.common.OrderStatusType;

/**
 * 订单操作（取消、删除等）成功后发出的消息，各订单列表据此判断是否刷新
 */
public class EventMsgOrderOp {

    /**
     * 发出消息的订单列表的状态类型
     */
    public OrderStatusType curOrderType;
    /**
     * 执行的订单操作
     */
    public OrderOpType curOrderOp;

    /**
     * Stores both references as given; either may be null, since nothing here checks them.
     */
    public EventMsgOrderOp(OrderStatusType curOrderType, OrderOpType curOrderOp) {
        this.curOrderType = curOrderType;
        this.curOrderOp = curOrderOp;
    }
}
