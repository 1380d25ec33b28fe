/*
 * Requests the M-Pesa payment details for one order as an Observable. It uses the static
 * OkHttpCore.post helper with a one-field body, and the response is decoded into
 * OrderPaymentMpesaBean.
 */
package com.ralsavan.country.data.datasource.remote.remote.impl;

import static com.ralsavan.country.framework.http.OkHttpCore.post;

import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.data.bean.model.OrderPaymentMpesaBean;
import com.ralsavan.country.data.datasource.IOrderPaymentMpesaDataSource;

import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * M-Pesa支付信息远程数据源
 */
public class OrderPaymentMpesaDataSourceImpl implements IOrderPaymentMpesaDataSource {

    @Override
    public Observable<OrderPaymentMpesaBean> orderPaymentMpesa(int orderId) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("orderId", orderId);
        // A fresh map is built per call, so no body state is shared between calls.
        return post(InterfaceConstants.ToAfricaApiNames_B2C.ORDER_PAY_MPESA, body, OrderPaymentMpesaBean.class);
    }
}
