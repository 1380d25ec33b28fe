package com.ralsavan.country.data.bean.model;

/**
 * 新增、编辑收货地址时提交的数据
 */
public class AddressAddPostBean {
}
