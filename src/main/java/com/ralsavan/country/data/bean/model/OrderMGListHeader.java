/*
 * Adapter row that carries a whole order for display as its header.
 */
package com.ralsavan.country.data.bean.model;

import com.ralsavan.country.data.bean.BaseAdapterItem;

/**
 * 订单列表中一个订单的头部行
 */
public class OrderMGListHeader extends BaseAdapterItem {

    public OrderListOrderModel orderListOrderModel;
}
