/*
 * Declares the AMP store goods operations as RxJava Observables that the caller subscribes to:
 * listing, status update, supplier lookup, deletion, and copying every product from one store to
 * another.
 */
package com.ralsavan.country.data.datasource;

import com.ralsavan.country.data.bean.model.BaseResultBean;
import com.ralsavan.country.data.bean.model.HomePageAMPMarketResultEntity;
import com.ralsavan.country.data.bean.model.MyStoreAMPProductResultEntity;

import io.reactivex.Observable;

public interface IAMPStoreDataSource {

    Observable<MyStoreAMPProductResultEntity> getMyAmpProductList(Long userId, int pageNum, Integer status, Integer pageSize, String startTime, String endTime, String keyword);

    /**
     * Takes the same goodsId, activityId, characterType and characterValue that
     * MessageUpdateProductStatus carries.
     */
    Observable<BaseResultBean> updateAmpProductStatus(Long userId, Long goodsId, Long activityId, int characterType, int characterValue);

    Observable<MyStoreAMPProductResultEntity> getAmpSuppliers(Long userId, Long goodsId, int pageNum);

    Observable<HomePageAMPMarketResultEntity> getAMPProduct(Long ActId, int pageNum, int pageSize, int status, String startTime, String endTime);

    Observable<MyStoreAMPProductResultEntity> deleteAmpProduct(Long userId, Long goodsId);

    Observable<BaseResultBean> copyAllProduct(Long fromStoreId, Long toStoreId);
}
