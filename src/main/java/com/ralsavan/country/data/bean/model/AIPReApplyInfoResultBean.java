package com.ralsavan.country.data.bean.model;

/**
 * 重新申请AIP时，服务器返回的上次申请资料
 */
public class AIPReApplyInfoResultBean extends BaseResultBean {
}
