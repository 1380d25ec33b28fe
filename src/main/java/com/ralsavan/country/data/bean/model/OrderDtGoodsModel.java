/*
 * Adapter item for one order-detail goods row, wrapping its goods line in a public field.
 */
package com.ralsavan.country.data.bean.model;

import com.ralsavan.country.data.bean.BaseAdapterItem;

/**
 * 订单详情中的一个商品行
 */
public class OrderDtGoodsModel extends BaseAdapterItem {

    public OrderDetailsGoodsModel orderGoodsModel;
}
