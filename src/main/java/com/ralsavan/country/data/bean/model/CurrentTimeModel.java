/*
 * Server response carrying the server's clock in milliseconds, read through its getter.
 */
package com.ralsavan.country.data.bean.model;

/**
 * 服务器当前时间
 */
public class CurrentTimeModel extends BaseResultBean {

    //毫秒
    private long serverCurrentTimeMillis;

    public long getServerCurrentTimeMillis() {
        return serverCurrentTimeMillis;
    }
}
