package com.ralsavan.country.data.datasource.remote.remote.impl;

import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.data.bean.model.CurrentTimeModel;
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
 * 用户相关的远程数据源
 */
public class UserRemoteDataSourceImpl {

    //查询服务器当前时间（毫秒）
    public Observable<CurrentTimeModel> getCurrentTime() {
        return post(InterfaceConstants.ToAfricaApiNames_B2C.CURRENT_TIME, new LinkedHashMap<String, Object>(), CurrentTimeModel.class);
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
