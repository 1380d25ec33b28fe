/*
 * Result that carries the count of unread messages on top of BaseResultBean.
 */
package com.ralsavan.country.data.bean.model;

/**
 * 未读消息数
 */
public class UnreadMessageBean extends BaseResultBean {

    private int unReadCount;

    public int getUnReadCount() {
        return unReadCount;
    }
}
