package com.ralsavan.country.data.bean.model.message;

/**
 * 支付结果页面已关闭的消息
 */
public class MessagePayResultFinish {
}
