/*
 * Declares Retrofit endpoints for home and shop content: ad wheel pictures and floors, the shop
 * index, news items and home configuration. Each posts its argument as the body to a path relative
 * to the base URL and emits the parsed bean on subscription.
 */
package com.ralsavan.country.data.service;

import com.ralsavan.country.data.bean.model.HomeConfigBean;
import com.ralsavan.country.data.bean.model.HomePageNewsResultEntity;
import com.ralsavan.country.data.bean.model.NewAdsWheelPicsFloorsInfoBean;
import com.ralsavan.country.data.bean.model.ShopWheelPicsFloorsInfoBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 自定义的Api接口
 * Retrofit步骤3：定义网络请求接口（如下）
 */
public interface AdsService {
    @POST("ad/getAds")
    Observable<NewAdsWheelPicsFloorsInfoBean> getAds(@Body Object jsonBody);

    @POST("store/index")
    Observable<ShopWheelPicsFloorsInfoBean> getShopAds(@Body Object jsonBody);

    @POST("ampHelper/selectNews")
    Observable<HomePageNewsResultEntity> getHomeNews(@Body Object jsonBody);

    @POST("appHome/homeParam")
    Observable<HomeConfigBean> getHomeConfig(@Body Object jsonBody);
}
