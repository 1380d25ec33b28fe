/*
 * Fetches order data from a remote source and mostly converts the returned entities into models
 * for the callers. The make-info, list, cancel and delete calls attach a map step that runs a
 * mapper on each emitted entity. Order details and cart count are returned as the source gives
 * them. Only orderConfirmReceipt sets schedulers; every other Observable leaves threading to the
 * subscriber. Nothing happens until a caller subscribes, and the mappers are fields shared by
 * every call on the instance.
 */
package com.ralsavan.country.domain.repository.impl;

import com.ralsavan.country.data.bean.entity.BaseResultEntity;
import com.ralsavan.country.data.bean.entity.OrderListResultEntity;
import com.ralsavan.country.data.bean.entity.OrderMakeInfoResultEntity;
import com.ralsavan.country.data.bean.mapper.BaseDataMapper;
import com.ralsavan.country.data.bean.mapper.OrderListMapper;
import com.ralsavan.country.data.bean.mapper.OrderMakeMapper;
import com.ralsavan.country.data.bean.model.BaseResultModel;
import com.ralsavan.country.data.bean.model.OrderCartMakeParamModel;
import com.ralsavan.country.data.bean.model.OrderConfirmReceiptBean;
import com.ralsavan.country.data.bean.model.OrderCountResultBean;
import com.ralsavan.country.data.bean.model.OrderDetailsResultModel;
import com.ralsavan.country.data.bean.model.OrderFastMakeParamModel;
import com.ralsavan.country.data.bean.model.OrderListParamsModel;
import com.ralsavan.country.data.bean.model.OrderListResultModel;
import com.ralsavan.country.data.bean.model.OrderMakeInfoResultModel;
import com.ralsavan.country.data.datasource.IOrderDataSource;
import com.ralsavan.country.data.datasource.remote.remote.impl.OrderRemoteDataSourceImpl;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class OrderReposity {
    private static final String TAG = "OrderReposity";
    /**
     * Shared by both make-info methods, so fast orders and cart orders produce the same model
     * shape.
     */
    OrderMakeMapper mapper = new OrderMakeMapper();
    /**
     * Used only by getOrderList.
     */
    OrderListMapper orderListMapper = new OrderListMapper();
    /**
     * Single remote source for every order call below.
     */
    IOrderDataSource orderRemoteDataSource = new OrderRemoteDataSourceImpl();

    public Observable<OrderMakeInfoResultModel> getOrderFastMakeInfo(OrderFastMakeParamModel orderOrderParamModel) {
        // The mapper runs on each emitted entity after the request returns; in RxJava 2, an
        // exception or a null result from it reaches the subscriber's onError instead of a value.
        Observable<OrderMakeInfoResultModel> obx = orderRemoteDataSource.getOrderFastMakeInfo(orderOrderParamModel)
                .map(new Function<OrderMakeInfoResultEntity, OrderMakeInfoResultModel>() {
                    @Override
                    public OrderMakeInfoResultModel apply(OrderMakeInfoResultEntity orderMakeInfoResultEntity) {
                        //trans the entity to model by mapper And return a model to uer case.
                        return mapper.dataMap(orderMakeInfoResultEntity);
                    }
                });

        return obx;
    }

    public Observable<OrderMakeInfoResultModel> getOrderCartMakeInfo(OrderCartMakeParamModel cartMakeParamModel) {
        // Same conversion as the fast-order path; only the request parameters and the data-source
        // call differ.
        Observable<OrderMakeInfoResultModel> obx = orderRemoteDataSource.getOrderCartMakeInfo(cartMakeParamModel)
                .map(new Function<OrderMakeInfoResultEntity, OrderMakeInfoResultModel>() {
                    @Override
                    public OrderMakeInfoResultModel apply(OrderMakeInfoResultEntity orderMakeInfoResultEntity) {
                        //trans the entity to model by mapper And return a model to uer case.
                        return mapper.dataMap(orderMakeInfoResultEntity);
                    }
                });

        return obx;
    }

    public Observable<OrderListResultModel> getOrderList(OrderListParamsModel orderListParamsModel) {
        // Each emitted list entity is turned into one list model by the list mapper.
        Observable<OrderListResultModel> obx = orderRemoteDataSource.getOrderList(orderListParamsModel).map(new Function<OrderListResultEntity, OrderListResultModel>() {
            @Override
            public OrderListResultModel apply(OrderListResultEntity entity) {
                return orderListMapper.dataMap(entity);
            }
        });
        return obx;
    }

    public Observable<BaseResultModel> cancelOrder(Long orderId) {
        // BaseDataMapper is called statically, so cancel and delete need no mapper field and share
        // one conversion to the base result model.
        Observable<BaseResultModel> obx = orderRemoteDataSource.cancelOrder(orderId).map(new Function<BaseResultEntity, BaseResultModel>() {
            @Override
            public BaseResultModel apply(BaseResultEntity entity) {
                return BaseDataMapper.dataMap(entity);
            }
        });

        return obx;
    }

    public Observable<OrderConfirmReceiptBean> orderConfirmReceipt(String deliveryListCode) {
        // The request is set to run on the IO scheduler and deliver on the Android main thread;
        // the entity bean is returned without mapping.
        Observable<OrderConfirmReceiptBean> obx = orderRemoteDataSource.orderConfirmReceipt(deliveryListCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        return obx;
    }

    public Observable<BaseResultModel> deleteOrder(Long orderId) {
        // Uses the same base-result conversion as cancelOrder.
        Observable<BaseResultModel> obx = orderRemoteDataSource.deleteOrder(orderId).map(new Function<BaseResultEntity, BaseResultModel>() {
            @Override
            public BaseResultModel apply(BaseResultEntity entity) {
                return BaseDataMapper.dataMap(entity);
            }
        });

        return obx;
    }

    public Observable<OrderDetailsResultModel> getOrderDetails(Long orderId) {
        // No map step: the data source already emits the details model.
        Observable<OrderDetailsResultModel> obx = orderRemoteDataSource.getOrderDetails(orderId);

        return obx;
    }

    public Observable<OrderCountResultBean> getOrderCartCount( Long userId) {
        // The count bean comes straight from the source, with no map step and no scheduler set.
        Observable<OrderCountResultBean> obx = orderRemoteDataSource.getOrderCartCount(userId);

        return obx;
    }

}
