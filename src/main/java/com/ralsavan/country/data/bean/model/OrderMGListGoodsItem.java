/*
 * Adapter row pairing one order with one of its goods-line items.
 */
package com.ralsavan.country.data.bean.model;

import com.ralsavan.country.data.bean.BaseAdapterItem;

/**
 * 订单列表中一个订单的商品行
 */
public class OrderMGListGoodsItem extends BaseAdapterItem {

    public OrderListOrderModel orderListOrderModel;
    public OrderListOrderLItemModel orderListOrderLItemModel;
}
