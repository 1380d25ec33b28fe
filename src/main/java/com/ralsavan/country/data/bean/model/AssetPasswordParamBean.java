/*
 * Write-only request body carrying user id, mobile and the new password; it has only setters, so
 * nothing in this class reads the values back.
 */
package com.ralsavan.country.data.bean.model;

/**
 * 设置资金密码的参数
 */
public class AssetPasswordParamBean {

    private long userId;
    private String mobile;
    private String password;

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
