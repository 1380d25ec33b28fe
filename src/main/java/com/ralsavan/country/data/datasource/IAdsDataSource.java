/*
 * Declares the home page news, advertisement, shop advertisement and home configuration fetches,
 * each as an RxJava Observable.
 */
package com.ralsavan.country.data.datasource;

import com.ralsavan.country.data.bean.model.HomeConfigBean;
import com.ralsavan.country.data.bean.model.HomePageNewsResultEntity;
import com.ralsavan.country.data.bean.model.NewAdsWheelPicsFloorsInfoBean;
import com.ralsavan.country.data.bean.model.ShopWheelPicsFloorsInfoBean;

import io.reactivex.Observable;

public interface IAdsDataSource {

    Observable<HomePageNewsResultEntity> getHomePageNews(Long userId);

    /**
     * getAds and getShopAds take the same type and fctType arguments but yield different bean
     * types.
     */
    Observable<NewAdsWheelPicsFloorsInfoBean> getAds(String type, int fctType);

    Observable<ShopWheelPicsFloorsInfoBean> getShopAds(String type, int fctType);

    Observable<HomeConfigBean> getHomeConfig();
}
