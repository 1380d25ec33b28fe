/*
 * Serves supplier data in two ways. getSuppliersList returns an Observable built with a shared
 * RetrofitCore and SupplierService. The e-shop home, category tree and favorite add/delete calls
 * drive a shared OkHttpCore and pass the caller's raw callback. Both builders are instance fields
 * created at construction, and each request resets its builder, sets URL and method, puts body
 * fields and sends, in that order.
 */
package com.ralsavan.country.data.datasource.remote.remote.impl;

import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.data.bean.model.HomePageAMPMarketResultEntity;
import com.ralsavan.country.data.datasource.ISupplierDataSource;
import com.ralsavan.country.data.service.SupplierService;
import com.ralsavan.country.framework.http.OkHttpCore;
import com.ralsavan.country.framework.http.RetrofitCore;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.rx.HttpErrorHandleTransformer;
import com.ralsavan.country.framework.util.UrlUtils;

import io.reactivex.Observable;

/**
 * 推荐供应商的远程数据源，经SupplierService请求
 */
public class SupplierDataSourceImpl implements ISupplierDataSource {

    /**
     * Body collector for getSuppliersList only; the service performs the HTTP call.
     */
    private RetrofitCore retrofitCore = RetrofitCore.obtainRetrofitClient();
    private SupplierService service = RetrofitCore.createService(SupplierService.class, UrlUtils.endWithSlash(InterfaceConstants.TOAFRICA_API_URL_B2C));

    /**
     * ampId为null时不放入body
     */
    @Override
    public Observable<HomePageAMPMarketResultEntity> getSuppliersList(Long ampId, int start, int pageSize) {
        retrofitCore.reset();
        retrofitCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        retrofitCore.setMethod(UrlUtils.startWithSlash(InterfaceConstants.ToAfricaApiNames_B2C.AMP_SUPLLIER_LIST));
        // The ampId argument is sent under the key userId, and only when it is not null.
        if (ampId != null) {
            retrofitCore.putBody("userId", ampId);
        }
        // The value named start is sent as pageNo.
        retrofitCore.putBody("pageNo", start);
        retrofitCore.putBody("pageSize", pageSize);
        // buildPostObjectData runs at call time, and the returned stream goes through
        // HttpErrorHandleTransformer.
        return service.getSuppliersList(retrofitCore.buildPostObjectData())
                .compose(new HttpErrorHandleTransformer<HomePageAMPMarketResultEntity>());
    }

    /**
     * Declared after the retrofit fields but still initialized at construction, in declaration
     * order. It is used by the four callback methods below.
     */
    private OkHttpCore httpCore = OkHttpCore.obtainHttpCore();

    /**
     * 供应商网店首页：店铺、公司、商品、优惠券、闪购
     */
    public void getSupplierDetail(String supplierId, Long userId, RequestCallback<?> callback) {
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(InterfaceConstants.ToAfricaApiNames.SUPPLY_ESHOP_INDEX);
        httpCore.putBody("supplierId", supplierId);
        // userId is optional; without it only supplierId is sent.
        if (userId != null) {
            httpCore.putBody("userId", userId);
        }
        httpCore.doPost(callback);
    }

    /**
     * 供应商商品的类目树（一级类目）
     */
    public void getSupplierCategory(String supplierId, RequestCallback<?> callback) {
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(InterfaceConstants.CommonApiNames.CATEGORY_LEVEL_FIRST_SECOND);
        // Only supplierId is sent, under the common first- and second-level category method.
        httpCore.putBody("supplierId", supplierId);
        httpCore.doPost(callback);
    }

    /**
     * 收藏，type为收藏对象的类型（如"eshop"）
     */
    public void addFavorite(String userId, String userName, String targetId, String type, RequestCallback<?> callback) {
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(InterfaceConstants.ToAfricaApiNames.FAVORITE_ADD);
        // userId and targetId are strings here, unlike the Long ids in getSuppliersList.
        httpCore.putBody("userId", userId);
        httpCore.putBody("userName", userName);
        httpCore.putBody("targetId", targetId);
        httpCore.putBody("type", type);
        httpCore.doPost(callback);
    }

    public void deleteFavorite(String userId, String targetId, String type, RequestCallback<?> callback) {
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(InterfaceConstants.ToAfricaApiNames.FAVORITE_DELETE);
        // Sends the same keys as addFavorite except userName.
        httpCore.putBody("userId", userId);
        httpCore.putBody("targetId", targetId);
        httpCore.putBody("type", type);
        httpCore.doPost(callback);
    }
}
