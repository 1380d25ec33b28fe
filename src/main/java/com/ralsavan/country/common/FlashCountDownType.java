package com.ralsavan.country.common;

/**
 * 闪购倒计时消息的类型
 */
public enum FlashCountDownType {
    //进行中的活动倒计时
    TYPE_ONGOING,
    //进行中的活动-取消倒计时
    TYPE_ONGOING_CANCEL,
    //即将开始的活动倒计时
    TYPE_UPCOMING,
    //即将开始的活动-取消订阅
    TYPE_UPCOMING_CANCEL,
    //提醒列表页的倒计时
    TYPE_FLASH_NOTICE_ACTIVITY
}
