package com.ralsavan.country.data.datasource;

import com.ralsavan.country.data.bean.model.OrderPaymentMpesaBean;

import io.reactivex.Observable;

/**
 * M-Pesa支付信息数据源
 */
public interface IOrderPaymentMpesaDataSource {

    //查询订单的M-Pesa支付信息（账号、金额、订单号）
    Observable<OrderPaymentMpesaBean> orderPaymentMpesa(int orderId);
}
