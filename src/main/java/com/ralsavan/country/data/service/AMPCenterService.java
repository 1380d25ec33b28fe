/*
 * Declares Retrofit endpoints for the AMP center screens: recommended-user contacts at all, first
 * and second level; benefit, commission and points records; a commission detail; exclusive goods;
 * and a user's order list. Every method sends its argument as the POST body through the Retrofit
 * converter and returns an RxJava Observable, so the Retrofit instance that creates it needs an
 * RxJava 2 call adapter. Each request runs when the Observable is subscribed, on a path resolved
 * against that instance's base URL.
 */
package com.ralsavan.country.data.service;

import com.ralsavan.country.data.bean.model.AMPCommissionDetailBean;
import com.ralsavan.country.data.bean.model.AMPContactAllResultBean;
import com.ralsavan.country.data.bean.model.AMPExclusiveGoodsResultBean;
import com.ralsavan.country.data.bean.model.AMPTrendsResultBean;
import com.ralsavan.country.data.bean.model.AMPUserBenefitResultBean;
import com.ralsavan.country.data.bean.model.AMPUserOrdersResultBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 自定义的Api接口
 * Retrofit步骤3：定义网络请求接口（如下）
 */
public interface AMPCenterService {

    /**
     * Same path as getBenefitRecord, so the two calls differ only in the bean the reply is parsed
     * into, and both beans must fit that reply.
     */
    @POST("benefitConfig/selectByRecommendUserId")
    Observable<AMPTrendsResultBean> getAMPCenterTrends(@Body Object jsonBody);

    @POST("goods/getAmpExclusiveProduct")
    Observable<AMPExclusiveGoodsResultBean> getAMPExclusiveGoods(@Body Object jsonBody);

    @POST("user/selectAllRecommendedUser")
    Observable<AMPContactAllResultBean> getAllContacts(@Body Object jsonBody);

    @POST("benefitConfig/selectCommissions")
    Observable<AMPUserBenefitResultBean> getBenefitCommissionRecord(@Body Object jsonBody);

    @POST("benefitConfig/selectPoints")
    Observable<AMPUserBenefitResultBean> getBenefitPointsRecord(@Body Object jsonBody);

    @POST("benefitConfig/selectByRecommendUserId")
    Observable<AMPUserBenefitResultBean> getBenefitRecord(@Body Object jsonBody);

    @POST("benefitConfig/selectOrderCommissonRecordbyId")
    Observable<AMPCommissionDetailBean> getCommissionDetail(@Body Object jsonBody);

    @POST("user/selectFirstRecommendedUser")
    Observable<AMPContactAllResultBean> getFirstLevelContacts(@Body Object jsonBody);

    @POST("user/selectSecondRecommendedUser")
    Observable<AMPContactAllResultBean> getSecondLevelContacts(@Body Object jsonBody);

    @POST("order/selectByUserId")
    Observable<AMPUserOrdersResultBean> getUserOrderList(@Body Object jsonBody);

}
