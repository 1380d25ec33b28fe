/*
 * Cart action message whose only content is an int action code.
 */
package com.ralsavan.country.data.bean.model.message;

/**
 * 购物车操作消息
 */
public class MessageCartOpt {

    public int type;

    public MessageCartOpt(int type) {
        this.type = type;
    }
}
