package com.ralsavan.country.data.bean.model;

/**
 * 钱包交易记录详情
 */
public class WalletRecordDetailResultBean extends BaseResultBean {
}
