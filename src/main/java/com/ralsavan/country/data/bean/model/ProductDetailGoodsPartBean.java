/*
 * Goods part of a product detail, exposing only the supplier's user id.
 */
package com.ralsavan.country.data.bean.model;

/**
 * 商品详情中的商品部分
 */
public class ProductDetailGoodsPartBean {

    //供应商的用户id
    private long supplierUserId;

    public long getSupplierUserId() {
        return supplierUserId;
    }
}
