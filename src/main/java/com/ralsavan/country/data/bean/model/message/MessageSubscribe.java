/*
 * Carries one subscription action code in msg. The constructor is private, so instances come only
 * from the three factories, which set msg to 29, 30 or MSG_MORE (31).
 */
package com.ralsavan.country.data.bean.model.message;

/**
 * 首页订阅板块消息：29 去订阅，30 去登录，31 打开订阅列表
 */
public class MessageSubscribe {

    public static final int MSG_MORE = 31;

    public int msg;

    private MessageSubscribe(int msg) {
        this.msg = msg;
    }

    public static MessageSubscribe newMsgMore() {
        return new MessageSubscribe(MSG_MORE);
    }

    public static MessageSubscribe newMsgSubscribe() {
        return new MessageSubscribe(29);
    }

    public static MessageSubscribe newMsgLogin() {
        return new MessageSubscribe(30);
    }
}
