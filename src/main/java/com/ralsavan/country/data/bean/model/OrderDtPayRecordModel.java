/*
 * Adapter item for one payment row, holding the payment record and the whole order detail result.
 */
package com.ralsavan.country.data.bean.model;

import com.ralsavan.country.data.bean.BaseAdapterItem;

/**
 * 订单详情中的一条付款纪录行
 */
public class OrderDtPayRecordModel extends BaseAdapterItem {

    public OrderPaymentRecordModel paymentRecordModel;
    public OrderDetailsResultModel orderResultModel;
}
