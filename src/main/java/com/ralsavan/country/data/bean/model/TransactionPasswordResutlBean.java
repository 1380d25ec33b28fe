package com.ralsavan.country.data.bean.model;

/**
 * 交易密码设置/校验结果
 */
public class TransactionPasswordResutlBean extends BaseResultBean {
}
