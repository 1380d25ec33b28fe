/*
 * Result wrapper whose one payload holds a BuyDemandDetailDataBean; data stays null until setData
 * is called or it is filled from outside.
 */
package com.ralsavan.country.data.bean.model;

/**
 * 求购详情（由FastJson解析，需要setter）
 */
public class BuyDemandDetailResultBean extends BaseResultBean {

    private BuyDemandDetailDataBean data;

    public BuyDemandDetailDataBean getData() {
        return data;
    }

    public void setData(BuyDemandDetailDataBean data) {
        this.data = data;
    }
}
