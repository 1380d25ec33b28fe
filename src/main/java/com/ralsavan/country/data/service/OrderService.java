/*
 * Declares Retrofit endpoints for the order flow: listing, detail, cancel, delete, confirming
 * receipt and to-do counts. It also covers making an order directly or from the cart, adding
 * billing, and copying an AMP product. Each method posts its argument as the request body to a
 * path relative to the base URL and emits one parsed result per subscription.
 */
package com.ralsavan.country.data.service;

import com.ralsavan.country.data.bean.entity.BaseResultEntity;
import com.ralsavan.country.data.bean.entity.OrderListResultEntity;
import com.ralsavan.country.data.bean.entity.OrderMakeInfoResultEntity;
import com.ralsavan.country.data.bean.model.BaseResultBean;
import com.ralsavan.country.data.bean.model.OrderConfirmReceiptBean;
import com.ralsavan.country.data.bean.model.OrderCountResultBean;
import com.ralsavan.country.data.bean.model.OrderDetailsResultModel;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 自定义的Api接口
 * Retrofit步骤3：定义网络请求接口（如下）
 */
public interface OrderService {

    @POST("order/cancel")
    Observable<BaseResultEntity> cancelOrder(@Body Object jsonBody);

    @POST("order/delete")
    Observable<BaseResultEntity> deleteOrder(@Body Object jsonBody);

    @POST("order/list")
    Observable<OrderListResultEntity> orderList(@Body Object jsonBody);

    /**
     * fastMakeOrder and cartMakeOrder post to different paths but parse the same order-make
     * result, so one handler can read either reply.
     */
    @POST("order/fastMakeOrder")
    Observable<OrderMakeInfoResultEntity> fastMakeOrder(@Body Object jsonBody);

    @POST("order/makeOrder")
    Observable<OrderMakeInfoResultEntity> cartMakeOrder(@Body Object jsonBody);

    @POST("billing/add")
    Observable<BaseResultBean> addOrder(@Body Object jsonBody);

    @POST("order/detail")
    Observable<OrderDetailsResultModel> getOrderDetails(@Body Object jsonBody);

    @POST("ampHelper/copy")
    Observable<BaseResultBean> productCopy(@Body Object jsonBody);

    @POST("deliveryList/confirmReceipt")
    Observable<OrderConfirmReceiptBean> orderConfirmReceipt(@Body Object jsonBody);

    @POST("order/allTodoCount")
    Observable<OrderCountResultBean> getOrderCartCount(@Body Object jsonBody);
}
