/*
 * Declares Retrofit endpoints for withdrawals, bank and check accounts, check types, work-time
 * records and payment-password checks. Unlike the other services, every method here takes its
 * target as a @Url argument, so the caller supplies the address on each call. Retrofit resolves a
 * relative value against the base URL, and an absolute one replaces it.
 */
package com.ralsavan.country.data.service;

import com.ralsavan.country.data.bean.model.BaseResultBean;
import com.ralsavan.country.data.bean.model.CheckTypeListBean;
import com.ralsavan.country.data.bean.model.TransactionPasswordResutlBean;
import com.ralsavan.country.data.bean.model.WarehouseWorkListResultBean;
import com.ralsavan.country.data.bean.model.WithdrawInfoBean;
import com.ralsavan.country.data.bean.model.WithdrawListBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 自定义的Api接口
 * Retrofit步骤3：定义网络请求接口（如下）
 */
public interface WithdrawService {

    @POST
    Observable<BaseResultBean> addBankAccount(@Url String url, @Body Object jsonBody);

    @POST
    Observable<BaseResultBean> addCheckAccount(@Url String url, @Body Object jsonBody);

    /**
     * 新增打卡类型
     */
    @POST
    Observable<CheckTypeListBean> addCheckType(@Url String url, @Body Object jsonBody);

    /**
     * 包含多项签到的结果
     */
    @POST
    Observable<WarehouseWorkListResultBean> getWorktimeList(@Url String url, @Body Object jsonBody);

    /**
     * 检查支付密码
     */
    @POST
    Observable<TransactionPasswordResutlBean> checkAssetPassword(@Url String url, @Body Object jsonBody);

    /**
     * 获取提现项目列表
     */
    @POST
    Observable<WithdrawListBean> getWithdrawList(@Url String url, @Body Object jsonBody);

    /**
     * 提现情况统计
     */
    @POST
    Observable<BaseResultBean> countWithdraw(@Url String url, @Body Object jsonBody);

    /**
     * 提现信息
     */
    @POST
    Observable<WithdrawInfoBean> getWithdrawInfo(@Url String url, @Body Object jsonBody);

    /**
     * 检查类型列表
     */
    @POST
    Observable<CheckTypeListBean> getCheckTypeList(@Url String url, @Body Object jsonBody);

    /**
     * 保存提现
     */
    @POST
    Observable<BaseResultBean> saveWithdraw(@Url String url, @Body Object jsonBody);

}
