/*
 * Result of the user lookup during password recovery, carrying only the found user's id on top of
 * BaseResultBean.
 */
package com.ralsavan.country.data.bean.model;

/**
 * 找回密码时查询到的用户
 */
public class UserQueryBeen extends BaseResultBean {

    /**
     * A primitive, so it reads 0 rather than null when never assigned.
     */
    private long userId;

    public long getUserId() {
        return userId;
    }
}
