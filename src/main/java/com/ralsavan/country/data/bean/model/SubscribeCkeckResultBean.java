/*
 * Response adding isSubscribe, an int that reads 0 when absent.
 */
package com.ralsavan.country.data.bean.model;

/**
 * 是否有订阅
 */
public class SubscribeCkeckResultBean extends BaseResultBean {

    private int isSubscribe;//1有订阅

    public int getIsSubscribe() {
        return isSubscribe;
    }
}
