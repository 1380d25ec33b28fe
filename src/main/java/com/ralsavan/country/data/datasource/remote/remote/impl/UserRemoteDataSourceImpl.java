/*
 * Asks the B2C API for the server's current time through OkHttpCore's static post, which returns
 * an Observable parsed into CurrentTimeModel.
 */
package com.ralsavan.country.data.datasource.remote.remote.impl;

import static com.ralsavan.country.framework.http.OkHttpCore.post;

import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.data.bean.model.CurrentTimeModel;

import java.util.LinkedHashMap;

import io.reactivex.Observable;

/**
 * 用户相关的远程数据源
 */
public class UserRemoteDataSourceImpl {

    //查询服务器当前时间（毫秒）
    public Observable<CurrentTimeModel> getCurrentTime() {
        // The endpoint takes no parameters, so an empty body map is sent.
        return post(InterfaceConstants.ToAfricaApiNames_B2C.CURRENT_TIME, new LinkedHashMap<String, Object>(), CurrentTimeModel.class);
    }
}
