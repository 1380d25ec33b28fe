package com.ralsavan.country.data.datasource;

import com.ralsavan.country.data.bean.model.ParseMultiCountryRegionBean2;

import io.reactivex.Observable;

/**
 * 国家区域数据源
 */
public interface IRegionDataSource {

    //查询某区域的下级区域列表（国家下的省、省下的市）
    Observable<ParseMultiCountryRegionBean2> getAllSubRegionListData(long parentId);
}
