/*
 * Declares order calls as RxJava Observables, covering counts, lists, details, deletion,
 * cancellation, order preparation, receipt confirmation and product copying.
 */
package com.ralsavan.country.data.datasource;

import com.ralsavan.country.data.bean.entity.BaseResultEntity;
import com.ralsavan.country.data.bean.entity.OrderListResultEntity;
import com.ralsavan.country.data.bean.entity.OrderMakeInfoResultEntity;
import com.ralsavan.country.data.bean.model.BaseResultBean;
import com.ralsavan.country.data.bean.model.OrderCartMakeParamModel;
import com.ralsavan.country.data.bean.model.OrderConfirmReceiptBean;
import com.ralsavan.country.data.bean.model.OrderCountResultBean;
import com.ralsavan.country.data.bean.model.OrderDetailsResultModel;
import com.ralsavan.country.data.bean.model.OrderFastMakeParamModel;
import com.ralsavan.country.data.bean.model.OrderListParamsModel;

import io.reactivex.Observable;

/**
 * Desc: 订单数据
 */

public interface IOrderDataSource {

    Observable<OrderCountResultBean> getOrderCartCount(Long userId);

    Observable<OrderListResultEntity> getOrderList(OrderListParamsModel params);

    Observable<OrderDetailsResultModel> getOrderDetails(Long orderId);

    /**
     * deleteOrder and cancelOrder both take the order id and yield a BaseResultEntity, a different
     * result class from the BaseResultBean that productsCopy returns.
     */
    Observable<BaseResultEntity> deleteOrder(Long orderId);

    Observable<BaseResultEntity> cancelOrder(Long orderId);

    /**
     * Fast and cart order preparation take different parameter models but share
     * OrderMakeInfoResultEntity as their result.
     */
    Observable<OrderMakeInfoResultEntity> getOrderFastMakeInfo(OrderFastMakeParamModel model);

    Observable<OrderMakeInfoResultEntity> getOrderCartMakeInfo(OrderCartMakeParamModel model);

    /**
     * Confirms receipt by the orderSn string, not by the Long order id that the other order calls
     * use.
     */
    Observable<OrderConfirmReceiptBean> orderConfirmReceipt(String orderSn);

    Observable<BaseResultBean> productsCopy(Long userId, Long goodsId);
}
