/*
 * Builds RxJava Observables for the AMP helper endpoints of the B2C API: listing, deleting and
 * updating a store's AMP products, searching the AMP market, listing a supplier's products and
 * copying a supplier's products. Every method follows the same order on a request builder. It
 * resets the builder, sets the B2C URL and an "ampHelper/..." path, and puts the body fields. It
 * then passes buildPostObjectData() to the matching GoodsService call and composes
 * HttpErrorHandleTransformer onto the result. Five methods share the retrofitCore field as that
 * builder, so each call overwrites its state; getAMPProduct obtains its own builder instead.
 */
package com.ralsavan.country.data.datasource.remote.remote.impl;

import android.text.TextUtils;

import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.data.bean.model.BaseResultBean;
import com.ralsavan.country.data.bean.model.HomePageAMPMarketResultEntity;
import com.ralsavan.country.data.bean.model.MyStoreAMPProductResultEntity;
import com.ralsavan.country.data.datasource.IAMPStoreDataSource;
import com.ralsavan.country.data.service.GoodsService;
import com.ralsavan.country.framework.http.RetrofitCore;
import com.ralsavan.country.framework.rx.HttpErrorHandleTransformer;
import com.ralsavan.country.framework.util.UrlUtils;

import io.reactivex.Observable;

public class AMPStoreDataSourceImpl implements IAMPStoreDataSource {

    /**
     * Request builder shared by every method except getAMPProduct; each of those methods resets
     * and refills it before building its body.
     */
    private RetrofitCore retrofitCore = RetrofitCore.obtainRetrofitClient();
    private GoodsService service;

    {
        // Instance initializer, run at construction after the field initializers, so service
        // exists before any method is called; it targets the B2C base URL after passing it through
        // endWithSlash.
        service = RetrofitCore.createService(GoodsService.class, UrlUtils.endWithSlash(InterfaceConstants.TOAFRICA_API_URL_B2C));
    }

    @Override
    public Observable<MyStoreAMPProductResultEntity> getMyAmpProductList(Long userId,
                                                                         int pageNo,
                                                                         Integer priceType,
                                                                         Integer characterType,
                                                                         String goodsName,
                                                                         String goodsModel,
                                                                         String eshopName) {

        // Reset comes first so the fields put below start from the builder's reset state rather
        // than from the previous request's values.
        retrofitCore.reset();
        retrofitCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        retrofitCore.setMethod(UrlUtils.startWithSlash("ampHelper/getAmpProductList"));
        retrofitCore.putBody("userId", userId);
        retrofitCore.putBody("pageNo", pageNo);
        // Callers choose only pageNo here; the page size is fixed at 10.
        retrofitCore.putBody("pageSize", 10);
        retrofitCore.putBody("priceType", priceType);
        retrofitCore.putBody("characterType", characterType);
        retrofitCore.putBody("goodsName", goodsName);
        retrofitCore.putBody("goodsModel", goodsModel);
        retrofitCore.putBody("eshopName", eshopName);

        // The body is built while this method runs, not when the Observable is subscribed, and the
        // transformer is applied to the GoodsService stream before it is returned.
        Observable<MyStoreAMPProductResultEntity> publisher =
                service.getMyAmpProductList(retrofitCore.buildPostObjectData())
                        .compose(new HttpErrorHandleTransformer<>());

        return publisher;
    }

    @Override
    public Observable<MyStoreAMPProductResultEntity> deleteAmpProduct(Long userId,
                                                                      Long goodsId) {

        // The body carries only the user and goods ids, yet the reply is parsed as the same
        // product-list entity that getMyAmpProductList returns.
        retrofitCore.reset();
        retrofitCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        retrofitCore.setMethod(UrlUtils.startWithSlash("ampHelper/deleteAmpProduct"));
        retrofitCore.putBody("userId", userId);
        retrofitCore.putBody("goodsId", goodsId);

        Observable<MyStoreAMPProductResultEntity> publisher =
                service.deleteAmpProduct(retrofitCore.buildPostObjectData())
                        .compose(new HttpErrorHandleTransformer<>());

        return publisher;
    }

    @Override
    public Observable<BaseResultBean> updateAmpProductStatus(Long userId,
                                                             Long goodsId,
                                                             Long activityId,
                                                             int characterType,
                                                             int characterValue) {

        retrofitCore.reset();
        retrofitCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        retrofitCore.setMethod(UrlUtils.startWithSlash("ampHelper/updateAmpProductStatus"));
        retrofitCore.putBody("userId", userId);
        retrofitCore.putBody("goodsId", goodsId);
        retrofitCore.putBody("activityId", activityId);
        // characterType and characterValue are primitive ints, unlike the Integer filters of
        // getMyAmpProductList, so the values put here can never be null.
        retrofitCore.putBody("characterType", characterType);
        retrofitCore.putBody("characterValue", characterValue);

        Observable<BaseResultBean> publisher =
                service.updateAmpProductStatus(retrofitCore.buildPostObjectData())
                        .compose(new HttpErrorHandleTransformer<>());
        return publisher;
    }

    @Override
    public Observable<HomePageAMPMarketResultEntity> getAMPProduct(Long userId,
                                                                   int pageNo,
                                                                   int pageSize,
                                                                   int copyStatus,
                                                                   String type,
                                                                   String goodsName) {

        // A locally obtained client shadows the retrofitCore field for this method only; the
        // shared service field still makes the call.
        RetrofitCore retrofitCore = RetrofitCore.obtainRetrofitClient();
        retrofitCore.reset();
        retrofitCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        retrofitCore.setMethod(UrlUtils.startWithSlash("ampHelper/selectAmpProduct"));
        retrofitCore.putBody("userId", userId);
        retrofitCore.putBody("copyStatus", copyStatus);
        retrofitCore.putBody("type", type);
        // goodsName is left out of the body when it is null or empty, since TextUtils.isEmpty
        // covers both. A blank search therefore sends only userId, copyStatus, type, pageNo and
        // pageSize.
        if (!TextUtils.isEmpty(goodsName)) {
            retrofitCore.putBody("goodsName", goodsName);
        }
        retrofitCore.putBody("pageNo", pageNo);
        // Unlike the other paged calls in this class, the page size here comes from the caller.
        retrofitCore.putBody("pageSize", pageSize);

        Observable<HomePageAMPMarketResultEntity> publisher =
                service.getAMPProduct(retrofitCore.buildPostObjectData())
                        .compose(new HttpErrorHandleTransformer<>());

        return publisher;
    }

    @Override
    public Observable<MyStoreAMPProductResultEntity> getAmpSuppliers(Long userId, Long supplierId, int pageNo) {
        retrofitCore.reset();
        retrofitCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        retrofitCore.setMethod(UrlUtils.startWithSlash("ampHelper/selectSupplierProducts"));
        retrofitCore.putBody("userId", userId);
        retrofitCore.putBody("supplierId", supplierId);
        retrofitCore.putBody("pageNo", pageNo);
        // Supplier products are paged ten at a time, the same as getMyAmpProductList.
        retrofitCore.putBody("pageSize", 10);

        Observable<MyStoreAMPProductResultEntity> publisher =
                service.getAmpSuppliers(retrofitCore.buildPostObjectData())
                        .compose(new HttpErrorHandleTransformer<>());

        return publisher;
    }

    @Override
    public Observable<BaseResultBean> copyAllProduct(Long userId, Long supplierId) {
        retrofitCore.reset();
        retrofitCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        retrofitCore.setMethod(UrlUtils.startWithSlash("ampHelper/copyAllProduct"));
        // The request carries only userId and supplierId, and the reply is parsed as a plain
        // BaseResultBean rather than a product list.
        retrofitCore.putBody("userId", userId);
        retrofitCore.putBody("supplierId", supplierId);

        Observable<BaseResultBean> publisher =
                service.copyAllProduct(retrofitCore.buildPostObjectData())
                        .compose(new HttpErrorHandleTransformer<>());
        return publisher;
    }

}
