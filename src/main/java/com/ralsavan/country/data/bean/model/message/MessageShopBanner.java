/*
 * Wraps one entry code in msg; the public constructor accepts any code, but only MSG_MORE has a
 * constant and a factory.
 */
package com.ralsavan.country.data.bean.model.message;

/**
 * 首页功能入口点击消息：1029 更多店铺，1030 发布求购，1031 发布故事，1032 订阅，1033 品牌
 */
public class MessageShopBanner {

    public static final int MSG_MORE = 1029;

    public int msg;

    public MessageShopBanner(int msg) {
        this.msg = msg;
    }

    public static MessageShopBanner newMsgMore() {
        return new MessageShopBanner(MSG_MORE);
    }
}
