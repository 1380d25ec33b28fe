/*
 * Fetches the child regions of one parent region as an Observable. It posts the parent id through
 * the static OkHttpCore.post helper and decodes the response into ParseMultiCountryRegionBean2.
 */
package com.ralsavan.country.data.datasource.remote.remote.impl;

import static com.ralsavan.country.framework.http.OkHttpCore.post;

import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.data.bean.model.ParseMultiCountryRegionBean2;
import com.ralsavan.country.data.datasource.IRegionDataSource;

import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 国家区域远程数据源
 */
public class RegionRemoteDataSourceImpl implements IRegionDataSource {

    @Override
    public Observable<ParseMultiCountryRegionBean2> getAllSubRegionListData(long parentId) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("parentId", parentId);
        return post(InterfaceConstants.CommonApiNames.REGION_LIST_SUB, body, ParseMultiCountryRegionBean2.class);
    }
}
