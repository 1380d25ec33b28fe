/*
 * Plain holder for the user's ADP flag, VIP flag and category id string, read through getters
 * only; isADP is an int while isVip is text, so the two are tested in different ways.
 */
package com.ralsavan.country.data.bean.model;

/**
 * 当前用户的ADP、VIP状态及经营类目
 */
public class AdpBeen {

    private String categoryIds;
    //1表示ADP
    private int isADP;
    //"true"/"false"
    private String isVip;

    public String getCategoryIds() {
        return categoryIds;
    }

    public int getIsADP() {
        return isADP;
    }

    public String getIsVip() {
        return isVip;
    }
}
