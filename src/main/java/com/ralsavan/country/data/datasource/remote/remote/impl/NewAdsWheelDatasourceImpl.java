/*
 * Asks the B2C API for the home-page carousel ads with a POST that has no body fields, and hands
 * the response to the callback and parser the caller supplies.
 */
package com.ralsavan.country.data.datasource.remote.remote.impl;

import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.framework.http.OkHttpCore;
import com.ralsavan.country.framework.http.listener.RequestCallback;

/**
 * 首页轮播广告远程数据源
 */
public class NewAdsWheelDatasourceImpl {

    private OkHttpCore httpCore = OkHttpCore.obtainHttpCore();

    /**
     * 不带广告位条件，返回全部启用的轮播广告；结果由调用方的解析器解析
     */
    public void getAdsWheelPicsFloorsInfo(RequestCallback<?> requestCallback) {
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(InterfaceConstants.ToAfricaApiNames_B2C.INFOX_HEAS_AD);
        httpCore.doPost(requestCallback);
    }
}
