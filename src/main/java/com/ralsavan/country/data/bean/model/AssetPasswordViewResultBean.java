/*
 * Result pairing the user's asset password record, reduced here to its id, with a UserInfoBean;
 * getAssetPassword must be checked for null before getId is called on it.
 */
package com.ralsavan.country.data.bean.model;

/**
 * 查询资金密码的结果：未设置时assetPassword为空
 */
public class AssetPasswordViewResultBean extends BaseResultBean {

    private AssetPasswordBean assetPassword;
    private UserInfoBean user;

    public AssetPasswordBean getAssetPassword() {
        return assetPassword;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public static class AssetPasswordBean {
        private long id;

        public long getId() {
            return id;
        }
    }
}
