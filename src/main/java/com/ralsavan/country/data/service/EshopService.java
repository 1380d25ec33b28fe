package com.ralsavan.country.data.service;

import com.ralsavan.country.data.bean.entity.ToEshopUpdateEntity;
import com.ralsavan.country.data.bean.model.BaseResultBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 自定义的Api接口
 * Retrofit步骤3：定义网络请求接口（如下）
 */

public interface EshopService {

    /**
     * 修改店铺信息
     */
    @POST
    Observable<BaseResultBean> updateShopInfo(@Url String url, @Body Object jsonBody);

    /**
     * 修改店铺LOGO
     */
    @POST
    Observable<BaseResultBean> updateShopLogo(@Url String url, @Body MultipartBody logo);

    /**
     * 进入商户的传参数
     */
    @POST
    Observable<ToEshopUpdateEntity> toupdateShop(@Url String url, @Body Object jsonBody);

}
