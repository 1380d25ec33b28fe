package com.ralsavan.country.data.bean.model;

/**
 * M-PESA PAY订单的支付信息
 */
public class MpesaPaymentInfoModel {
}
