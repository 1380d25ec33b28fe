/*
 * Group deal countdown message that carries an int key, the time left and a kind code.
 */
package com.ralsavan.country.data.bean.model.message;

/**
 * 团购剩余时间倒计时消息：oType 0 为初始数据，1 为计时器每秒的更新
 */
public class MessageGroupDealCountdown {

    /**
     * Lets receivers match this tick to the deal entry it belongs to.
     */
    private int key;
    private long currentTimeLeft;
    /**
     * Public and mutable, while key and time left are read-only after construction.
     */
    public int oType;

    public MessageGroupDealCountdown(int key, long currentTimeLeft, int oType) {
        this.key = key;
        this.currentTimeLeft = currentTimeLeft;
        this.oType = oType;
    }

    public int getKey() {
        return key;
    }

    public long getCurrentTimeLeft() {
        return currentTimeLeft;
    }
}
