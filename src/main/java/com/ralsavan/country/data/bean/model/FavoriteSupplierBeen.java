/*
 * One supplier the user has bookmarked, with company name, logo, country and certification state.
 */
package com.ralsavan.country.data.bean.model;

/**
 * 收藏的供应商
 */
public class FavoriteSupplierBeen {

    private long userId;
    private String companyName;
    private String companyLogo;
    private String countryName;
    //认证状态：大于等于1表示已认证
    private int auditStatus;

    public long getUserId() {
        return userId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getCountryName() {
        return countryName;
    }

    /**
     * Compare with >= 1 rather than == 1: a status of 2 also counts as certified, while 0 does
     * not.
     */
    public int getAuditStatus() {
        return auditStatus;
    }
}
