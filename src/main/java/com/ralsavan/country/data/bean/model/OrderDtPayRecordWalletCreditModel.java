package com.ralsavan.country.data.bean.model;

/**
 * 信用或钱包付款的付款纪录行
 */
public class OrderDtPayRecordWalletCreditModel extends OrderDtPayRecordModel {
}
