/*
 * Declares one Retrofit endpoint that posts a body to fetch the supplier list, parsed with the AMP
 * market result type.
 */
package com.ralsavan.country.data.service;

import com.ralsavan.country.data.bean.model.HomePageAMPMarketResultEntity;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 供应商的Api网络接口
 * Retrofit步骤3：定义网络请求接口（如下）
 */
public interface SupplierService {

    @POST("ampHelper/selectSupllierList")
    Observable<HomePageAMPMarketResultEntity> getSuppliersList(@Body Object jsonBody);

}
