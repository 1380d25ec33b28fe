package com.ralsavan.country.data.bean.model;

/**
 * 下单注册后返回的用户
 */
public class UserQueryInfoResultEntity extends BaseResultBean {
}
