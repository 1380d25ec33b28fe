package com.ralsavan.country.data.datasource.remote.remote.impl;

import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.data.bean.model.SubscribeCkeckResultBean;
import com.ralsavan.country.data.bean.model.SubscribeProductListResultBean;
import com.ralsavan.country.data.datasource.ISubscribeNewDataSource;
import com.ralsavan.country.framework.http.OkHttpCore;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.framework.util.UrlUtils;
import com.ralsavan.country.parser.base.SingleResultParser;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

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
        body.put("userId", userId);
        body.put("type", type);
        return post(InterfaceConstants.ToAfricaApiNames_B2C.SUBSCRIBE_CHECK_2, body, SubscribeCkeckResultBean.class);
    }

    @Override
    public Observable<SubscribeProductListResultBean> getSubscribeList(Long userId, int type, int pageNo, int pageSize) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("userId", userId);
        body.put("type", type);
        body.put("pageNo", pageNo);
        body.put("pageSize", pageSize);
        return post(InterfaceConstants.ToAfricaApiNames_B2C.SUBSCRIBE_SELECT_LIST_2, body, SubscribeProductListResultBean.class);
    }

    /**
     * 订阅时用OkHttpCore发POST，返回的JSON经Gson解析为clazz后发出（回调在主线程）
     */
    private static <T> Observable<T> post(final String method, final Map<String, Object> body, final Class<T> clazz) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(final ObservableEmitter<T> emitter) {
                OkHttpCore httpCore = OkHttpCore.obtainHttpCore();
                httpCore.reset();
                httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
                httpCore.setMethod(UrlUtils.startWithSlash(method));
                for (Map.Entry<String, Object> entry : body.entrySet()) {
                    httpCore.putBody(entry.getKey(), entry.getValue());
                }
                httpCore.doPost(new RequestCallback<T>(new SingleResultParser<T>() {
                    @Override
                    public T parseResult(String resultData) {
                        return GsonUtils.fromJsonStringToJsonObject(resultData, clazz);
                    }
                }) {
                    @Override
                    public void onUISuccess(T result) {
                        if (result == null) {
                            emitter.tryOnError(new IOException("empty response"));
                            return;
                        }
                        emitter.onNext(result);
                        emitter.onComplete();
                    }

                    @Override
                    public void onUIFailure(String error, IOException e) {
                        emitter.tryOnError(e);
                    }
                });
            }
        });
    }
}
