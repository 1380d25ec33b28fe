package com.ralsavan.country.data.bean.model;

/**
 * 申请AIP前，服务器返回的申请信息
 */
public class AIPToApplyInfoResultBean extends BaseResultBean {
}
