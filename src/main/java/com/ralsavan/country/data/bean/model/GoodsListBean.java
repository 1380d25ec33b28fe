package com.ralsavan.country.data.bean.model;

/**
 * 按SKU查询商品的结果
 */
public class GoodsListBean extends BaseResultBean {
}
