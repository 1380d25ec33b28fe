package com.ralsavan.country.data.bean.model;

/**
 * 进入付款页的数据
 */
public class ToPaymentPageResultBean extends BaseResultBean {
}
