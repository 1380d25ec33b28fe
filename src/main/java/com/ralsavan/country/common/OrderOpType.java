/*
 * Four order actions that carry no API value of their own, unlike the other order enums here.
 */
package com.ralsavan.country.common;

/**
 * 订单操作类型：取消、付款、收货、删除
 */
public enum OrderOpType {
    Cancel,
    Pay,
    Receive,
    Delete
}
