/*
 * Carries the shop sign size chosen in an ADP application; ADPApplyPostDataBean takes it as
 * companyShopSign.
 */
package com.ralsavan.country.data.bean;

/**
 * ADP申请中选择的店招尺寸
 */
public class ShopSignBean {

    private String applySize;

    public String getApplySize() {
        return applySize;
    }

    public void setApplySize(String applySize) {
        this.applySize = applySize;
    }
}
