/*
 * Adapter item for the logistics row, holding the whole order detail result in a public field.
 */
package com.ralsavan.country.data.bean.model;

import com.ralsavan.country.data.bean.BaseAdapterItem;

/**
 * 订单详情中的物流纪录行
 */
public class OrderDtLogisticsRecordModel extends BaseAdapterItem {

    public OrderDetailsResultModel orderResultModel;
}
