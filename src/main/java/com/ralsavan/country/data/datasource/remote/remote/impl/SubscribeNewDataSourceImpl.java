/*
 * Queries subscription data as Observables through the static post helper: whether the user has
 * subscriptions of a type, and a page of subscribed products. Both build a fresh ordered body, so
 * no state is shared between calls.
 */
package com.ralsavan.country.data.datasource.remote.remote.impl;

import static com.ralsavan.country.framework.http.OkHttpCore.post;

import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.data.bean.model.SubscribeCkeckResultBean;
import com.ralsavan.country.data.bean.model.SubscribeProductListResultBean;
import com.ralsavan.country.data.datasource.ISubscribeNewDataSource;

import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 订阅远程数据源：订阅状态检查、订阅到的商品列表
 */
public class SubscribeNewDataSourceImpl implements ISubscribeNewDataSource {

    /**
     * type：订阅对象类型（如2为商品）
     */
    @Override
    public Observable<SubscribeCkeckResultBean> checkSubscribe(Long userId, int type) {
        Map<String, Object> body = new LinkedHashMap<>();
        // userId is a boxed Long, and a null is put into the map as is, since LinkedHashMap allows
        // null values.
        body.put("userId", userId);
        body.put("type", type);
        return post(InterfaceConstants.ToAfricaApiNames_B2C.SUBSCRIBE_CHECK_2, body, SubscribeCkeckResultBean.class);
    }

    @Override
    public Observable<SubscribeProductListResultBean> getSubscribeList(Long userId, int type, int pageNo, int pageSize) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("userId", userId);
        body.put("type", type);
        // Paging values go through unchanged; no range check is made here.
        body.put("pageNo", pageNo);
        body.put("pageSize", pageSize);
        return post(InterfaceConstants.ToAfricaApiNames_B2C.SUBSCRIBE_SELECT_LIST_2, body, SubscribeProductListResultBean.class);
    }
}
