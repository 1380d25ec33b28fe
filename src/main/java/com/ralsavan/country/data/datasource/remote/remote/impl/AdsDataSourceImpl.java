/*
 * Builds POST requests for home news, ad slots, shop ad slots and home config, and returns each as
 * an Observable. Every method drives the one shared RetrofitCore builder in the same order: reset,
 * set the base URL, set the method path, add body fields, then build the body and pass it to the
 * matching AdsService call. Each result goes through HttpErrorHandleTransformer before the caller
 * subscribes.
 */
package com.ralsavan.country.data.datasource.remote.remote.impl;

import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.data.bean.model.HomeConfigBean;
import com.ralsavan.country.data.bean.model.HomePageNewsResultEntity;
import com.ralsavan.country.data.bean.model.NewAdsWheelPicsFloorsInfoBean;
import com.ralsavan.country.data.bean.model.ShopWheelPicsFloorsInfoBean;
import com.ralsavan.country.data.datasource.IAdsDataSource;
import com.ralsavan.country.data.service.AdsService;
import com.ralsavan.country.framework.http.RetrofitCore;
import com.ralsavan.country.framework.rx.HttpErrorHandleTransformer;
import com.ralsavan.country.framework.util.UrlUtils;

import io.reactivex.Observable;

/**
 * 广告、首页资讯和首页配置的远程数据源，经AdsService请求
 */
public class AdsDataSourceImpl implements IAdsDataSource {

    /**
     * All four methods share this builder, and a request's fields sit here between reset and
     * buildPostObjectData, so two requests must not be built on it at the same time.
     */
    private RetrofitCore retrofitCore = RetrofitCore.obtainRetrofitClient();
    /**
     * The Retrofit service is bound to the B2C base URL with a trailing slash, and startWithSlash
     * gives each per-call method path a leading slash.
     */
    private AdsService service = RetrofitCore.createService(AdsService.class, UrlUtils.endWithSlash(InterfaceConstants.TOAFRICA_API_URL_B2C));

    @Override
    public Observable<HomePageNewsResultEntity> getHomePageNews(Long userId) {
        // Reset comes first so this request starts from a cleared builder rather than the previous
        // call's fields.
        retrofitCore.reset();
        retrofitCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        retrofitCore.setMethod(UrlUtils.startWithSlash(InterfaceConstants.ToAfricaApiNames_B2C.HOME_NEWS));
        retrofitCore.putBody("userId", userId);
        return service.getHomeNews(retrofitCore.buildPostObjectData())
                .compose(new HttpErrorHandleTransformer<HomePageNewsResultEntity>());
    }

    /**
     * type是广告位编码，fctType是最多返回的条数
     */
    @Override
    public Observable<NewAdsWheelPicsFloorsInfoBean> getAds(String type, int fctType) {
        retrofitCore.reset();
        retrofitCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        retrofitCore.setMethod(UrlUtils.startWithSlash(InterfaceConstants.ToAfricaApiNames_B2C.INFOX_HEAS_AD_2));
        retrofitCore.putBody("positionCode", type);
        // For example, getAds("x", 5) posts a body with positionCode "x" and num 5.
        retrofitCore.putBody("num", fctType);
        return service.getAds(retrofitCore.buildPostObjectData())
                .compose(new HttpErrorHandleTransformer<NewAdsWheelPicsFloorsInfoBean>());
    }

    @Override
    public Observable<ShopWheelPicsFloorsInfoBean> getShopAds(String type, int fctType) {
        retrofitCore.reset();
        retrofitCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        // The body has the same shape as getAds, and only the method path and the result type
        // differ.
        retrofitCore.setMethod(UrlUtils.startWithSlash(InterfaceConstants.ToAfricaApiNames_B2C.INFOX_HEAS_AD_SHOP));
        retrofitCore.putBody("positionCode", type);
        retrofitCore.putBody("num", fctType);
        return service.getShopAds(retrofitCore.buildPostObjectData())
                .compose(new HttpErrorHandleTransformer<ShopWheelPicsFloorsInfoBean>());
    }

    @Override
    public Observable<HomeConfigBean> getHomeConfig() {
        retrofitCore.reset();
        retrofitCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        // There is no putBody call here, so the request carries no fields of its own.
        retrofitCore.setMethod(UrlUtils.startWithSlash(InterfaceConstants.ToAfricaApiNames_B2C.APP_HOME_CONFIG));
        return service.getHomeConfig(retrofitCore.buildPostObjectData())
                .compose(new HttpErrorHandleTransformer<HomeConfigBean>());
    }
}
