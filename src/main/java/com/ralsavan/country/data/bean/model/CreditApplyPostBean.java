package com.ralsavan.country.data.bean.model;

/**
 * 授信申请提交的数据
 */
public class CreditApplyPostBean {
}
