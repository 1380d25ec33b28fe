/*
 * Goods item type for the order-make page, with no fields of its own.
 */
package com.ralsavan.country.data.bean.model;

/**
 * 下单页中的一个商品
 */
public class OrderMakeInfoGoodsModel {

    public OrderMakeInfoGoodsModel() {
    }
}
