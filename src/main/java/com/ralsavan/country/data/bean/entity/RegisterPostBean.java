package com.ralsavan.country.data.bean.entity;

/**
 * 下单时注册用户提交的数据
 */
public class RegisterPostBean {
}
