package com.ralsavan.country.data.bean.model;

/**
 * 待编辑的收货地址
 */
public class AddressToEditResultBean extends BaseResultBean {
}
