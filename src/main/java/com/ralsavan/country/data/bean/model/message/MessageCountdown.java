/*
 * Countdown tick for a flash sale: time left, the sale it belongs to and the countdown type.
 */
package com.ralsavan.country.data.bean.model.message;

import com.ralsavan.country.common.FlashCountDownType;

/**
 * 闪购倒计时每秒发出的剩余时间消息
 */
public class MessageCountdown {

    /**
     * 剩余时间，毫秒
     */
    public long currentTimeLeft;
    /**
     * 倒计时所属的闪购 id
     */
    public String rushBuyId;
    /**
     * Tells receivers which countdown kind this tick belongs to; it may be null if null was
     * passed.
     */
    public FlashCountDownType type;

    /**
     * Stores all three values as given, with no range or null check.
     */
    public MessageCountdown(long currentTimeLeft, String rushBuyId, FlashCountDownType type) {
        this.currentTimeLeft = currentTimeLeft;
        this.rushBuyId = rushBuyId;
        this.type = type;
    }
}
