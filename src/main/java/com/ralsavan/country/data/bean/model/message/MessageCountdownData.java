/*
 * Countdown setup data passed to the timer. It is built through newInstance, which fills only the
 * type and time left.
 */
package com.ralsavan.country.data.bean.model.message;

import com.ralsavan.country.common.FlashCountDownType;

/**
 * 交给倒计时器的闪购倒计时数据
 */
public class MessageCountdownData {

    /**
     * Public and mutable, like every field here.
     */
    public FlashCountDownType type;
    /**
     * 剩余时间，毫秒；取消类型时为 -1
     */
    public long currentTimeLeft;
    /**
     * 闪购 id，newInstance 不设置，保持 null
     */
    public String rushBuyId;

    /**
     * Leaves rushBuyId null, so callers that need it must assign it after this returns; for a
     * cancel, pass -1 as the time left.
     */
    public static MessageCountdownData newInstance(FlashCountDownType type, long currentTimeLeft) {
        MessageCountdownData data = new MessageCountdownData();
        data.type = type;
        data.currentTimeLeft = currentTimeLeft;
        return data;
    }
}
