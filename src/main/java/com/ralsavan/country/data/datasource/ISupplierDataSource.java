/*
 * Declares a paged RxJava query for recommended suppliers, taking ampId, start and pageSize.
 */
package com.ralsavan.country.data.datasource;

import com.ralsavan.country.data.bean.model.HomePageAMPMarketResultEntity;

import io.reactivex.Observable;

public interface ISupplierDataSource {
    //获取推荐供应商列表
    Observable<HomePageAMPMarketResultEntity> getSuppliersList(Long ampId, int start, int pageSize);
}
