/*
 * Adapter row that carries an order plus two view flags: a group-deal marker and the
 * receive-button action.
 */
package com.ralsavan.country.data.bean.model;

import com.ralsavan.country.data.bean.BaseAdapterItem;

/**
 * 订单列表中一个订单的状态及操作按键行
 */
public class OrderMGListStatusItem extends BaseAdapterItem {

    public OrderListOrderModel orderListOrderModel;
    /**
     * 是否为团购订单
     */
    public boolean isGroupDeal;
    /**
     * 收货按键的操作："Detail" 只查看详情，其它进入确认收货
     */
    public String opt;
}
