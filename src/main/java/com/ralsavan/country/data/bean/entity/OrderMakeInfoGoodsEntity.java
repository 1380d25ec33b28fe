package com.ralsavan.country.data.bean.entity;

/**
 * 下单商品实体，与OrderMakeInfoGoodsModel互转
 */
public class OrderMakeInfoGoodsEntity {
}
