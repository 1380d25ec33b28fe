/*
 * Action message from the payment result page, with static helpers to test and cast a received
 * object.
 */
package com.ralsavan.country.data.bean.model.message;

/**
 * 支付结果页面的操作消息：0 继续购物
 */
public class MessageOrderPaymentResultOption {

    /**
     * Public with no constructor, so it defaults to 0.
     */
    public int paymentResultOption;

    public static boolean isCurrentType(Object o) {
        return o instanceof MessageOrderPaymentResultOption;
    }

    /**
     * Casts without checking, so call isCurrentType first; any other type throws
     * ClassCastException, while null passes through as null.
     */
    public static MessageOrderPaymentResultOption transformToCurrentType(Object o) {
        return (MessageOrderPaymentResultOption) o;
    }
}
