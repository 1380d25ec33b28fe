/*
 * Response adding cartNum, an int that reads 0 when absent.
 */
package com.ralsavan.country.data.bean.model;

/**
 * 加入购物车结果
 */
public class ShopCartSuccessBeen extends BaseResultBean {

    private int cartNum;

    public int getCartNum() {
        return cartNum;
    }
}
