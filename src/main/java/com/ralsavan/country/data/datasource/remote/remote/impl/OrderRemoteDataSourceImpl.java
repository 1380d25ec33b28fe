/*
 * Builds the buyer order requests against the B2C API and returns them as Observables. Each method
 * sets up the shared RetrofitCore via begin and adds body fields, either directly or by flattening
 * a parameter model with putBean. It then hands the built body to the matching OrderService call
 * and applies HttpErrorHandleTransformer. The body is built when the method runs, not when the
 * Observable is subscribed, so setting up one call must not interleave with another call on this
 * instance.
 */
package com.ralsavan.country.data.datasource.remote.remote.impl;

import com.ralsavan.country.common.InterfaceConstants;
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
import com.ralsavan.country.data.datasource.IOrderDataSource;
import com.ralsavan.country.data.service.OrderService;
import com.ralsavan.country.framework.http.RetrofitCore;
import com.ralsavan.country.framework.rx.HttpErrorHandleTransformer;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.framework.util.UrlUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import io.reactivex.Observable;

/**
 * 订单远程数据源，经OrderService请求。参数模型的每个字段作为body的一项。
 */
public class OrderRemoteDataSourceImpl implements IOrderDataSource {

    /**
     * Collects only the method and body; the HTTP call itself goes through service.
     */
    private RetrofitCore retrofitCore = RetrofitCore.obtainRetrofitClient();
    /**
     * The service base URL is given a trailing slash, while begin gives the method a leading
     * slash; both work from the same B2C URL.
     */
    private OrderService service = RetrofitCore.createService(OrderService.class, UrlUtils.endWithSlash(InterfaceConstants.TOAFRICA_API_URL_B2C));

    private void begin(String method) {
        // Order matters: reset first, then URL and method, and only then the body fields added by
        // each caller.
        retrofitCore.reset();
        retrofitCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        retrofitCore.setMethod(UrlUtils.startWithSlash(method));
    }

    private void putBean(Object bean) {
        // The Gson round trip turns every top-level property of the model into one body entry with
        // the same key. For example, a model whose fields are pageNo 1 and pageSize 20 yields body
        // keys pageNo and pageSize.
        JsonObject json = GsonUtils.fromJsonStringToJsonObject(GsonUtils.fromJsonObjectToJsonString(bean), JsonObject.class);
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            retrofitCore.putBody(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public Observable<OrderCountResultBean> getOrderCartCount(Long userId) {
        begin(InterfaceConstants.ToAfricaApiNames_B2C.ORDER_BUYER_COUNT_2);
        retrofitCore.putBody("userId", userId);
        // buildPostObjectData is called right away, so the body reflects exactly the fields put
        // since begin.
        return service.getOrderCartCount(retrofitCore.buildPostObjectData())
                .compose(new HttpErrorHandleTransformer<OrderCountResultBean>());
    }

    @Override
    public Observable<OrderListResultEntity> getOrderList(OrderListParamsModel params) {
        begin(InterfaceConstants.ToAfricaApiNames_B2C.ORDER_BUYER_LIST_2);
        // Every field of params becomes a body entry through putBean; no fields are added by hand.
        putBean(params);
        return service.orderList(retrofitCore.buildPostObjectData())
                .compose(new HttpErrorHandleTransformer<OrderListResultEntity>());
    }

    @Override
    public Observable<OrderDetailsResultModel> getOrderDetails(Long orderId) {
        begin(InterfaceConstants.ToAfricaApiNames_B2C.ORDER_BUYER_ITEM_DETAIL_2);
        retrofitCore.putBody("orderId", orderId);
        return service.getOrderDetails(retrofitCore.buildPostObjectData())
                .compose(new HttpErrorHandleTransformer<OrderDetailsResultModel>());
    }

    @Override
    public Observable<BaseResultEntity> deleteOrder(Long orderId) {
        begin(InterfaceConstants.ToAfricaApiNames_B2C.ORDER_BUYER_DELETE_2);
        // deleteOrder and cancelOrder send the same single orderId field and differ only in the
        // API method name.
        retrofitCore.putBody("orderId", orderId);
        return service.deleteOrder(retrofitCore.buildPostObjectData())
                .compose(new HttpErrorHandleTransformer<BaseResultEntity>());
    }

    @Override
    public Observable<BaseResultEntity> cancelOrder(Long orderId) {
        begin(InterfaceConstants.ToAfricaApiNames_B2C.ORDER_BUYER_CANCEL_2);
        retrofitCore.putBody("orderId", orderId);
        return service.cancelOrder(retrofitCore.buildPostObjectData())
                .compose(new HttpErrorHandleTransformer<BaseResultEntity>());
    }

    @Override
    public Observable<OrderMakeInfoResultEntity> getOrderFastMakeInfo(OrderFastMakeParamModel model) {
        begin(InterfaceConstants.ToAfricaApiNames_B2C.ORDER_MAKE_FAST_INFO_2);
        putBean(model);
        return service.fastMakeOrder(retrofitCore.buildPostObjectData())
                .compose(new HttpErrorHandleTransformer<OrderMakeInfoResultEntity>());
    }

    @Override
    public Observable<OrderMakeInfoResultEntity> getOrderCartMakeInfo(OrderCartMakeParamModel model) {
        begin(InterfaceConstants.ToAfricaApiNames_B2C.ORDER_MAKE_CART_INFO_2);
        putBean(model);
        return service.cartMakeOrder(retrofitCore.buildPostObjectData())
                .compose(new HttpErrorHandleTransformer<OrderMakeInfoResultEntity>());
    }

    /**
     * 按发货单编号确认收货
     */
    @Override
    public Observable<OrderConfirmReceiptBean> orderConfirmReceipt(String orderSn) {
        begin(InterfaceConstants.ToAfricaApiNames_B2C.ORDER_CONFIRM_RECEIPT);
        // The argument named orderSn is sent under the key deliveryListCode.
        retrofitCore.putBody("deliveryListCode", orderSn);
        return service.orderConfirmReceipt(retrofitCore.buildPostObjectData())
                .compose(new HttpErrorHandleTransformer<OrderConfirmReceiptBean>());
    }

    /**
     * 把商品复制到AMP用户的代理商品中
     */
    @Override
    public Observable<BaseResultBean> productsCopy(Long userId, Long goodsId) {
        begin(InterfaceConstants.ToAfricaApiNames_B2C.ORDER_PRODUCT_COPY);
        retrofitCore.putBody("userId", userId);
        // Both ids are boxed Longs and are put into the body unchanged, null included.
        retrofitCore.putBody("goodsId", goodsId);
        return service.productCopy(retrofitCore.buildPostObjectData())
                .compose(new HttpErrorHandleTransformer<BaseResultBean>());
    }
}
