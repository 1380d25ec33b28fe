/*
 * Message carrying the new number of items in the shopping cart.
 */
package com.ralsavan.country.data.bean.model.message;

/**
 * 购物车商品数量变化消息
 */
public class MessageCartCount {

    /**
     * Set once in the constructor; no setter exists.
     */
    private int courtCount;

    public MessageCartCount(int courtCount) {
        this.courtCount = courtCount;
    }

    public int getCourtCount() {
        return courtCount;
    }
}
