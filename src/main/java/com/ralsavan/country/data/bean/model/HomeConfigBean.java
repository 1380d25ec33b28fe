/*
 * Home-page configuration from the server; a missing flag reads as false.
 */
package com.ralsavan.country.data.bean.model;

/**
 * 首页配置
 */
public class HomeConfigBean {

    /**
     * 是否显示红包（福利中心）入口
     */
    private boolean luckMoneyShow;

    public boolean isLuckMoneyShow() {
        return luckMoneyShow;
    }
}
