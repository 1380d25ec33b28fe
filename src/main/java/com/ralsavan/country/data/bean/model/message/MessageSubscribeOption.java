package com.ralsavan.country.data.bean.model.message;

/**
 * 订阅状态改变的消息，收到后刷新订阅状态
 */
public class MessageSubscribeOption {
}
