/*
 * Write-only request parameters for cart checkout, holding the user id and the cart ids, for
 * example "12,15"; there are no getters.
 */
package com.ralsavan.country.data.bean.model;

/**
 * 购物车结算的请求参数；每个字段作为请求 body 的一项
 */
public class OrderCartMakeParamModel {

    private long userId;
    //所选购物车行的id，逗号分隔
    private String cartIds;

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setCartIds(String cartIds) {
        this.cartIds = cartIds;
    }
}
