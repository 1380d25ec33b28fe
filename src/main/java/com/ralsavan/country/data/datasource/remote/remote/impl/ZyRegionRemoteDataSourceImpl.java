/*
 * Fetches the child regions of one region, for example the provinces of a country, by posting the
 * parent id to the B2C API and answering through a RequestCallback.
 */
package com.ralsavan.country.data.datasource.remote.remote.impl;

import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.framework.http.OkHttpCore;
import com.ralsavan.country.framework.http.listener.RequestCallback;

/**
 * 国家区域远程数据源（回调方式）
 */
public class ZyRegionRemoteDataSourceImpl {

    private OkHttpCore httpCore = OkHttpCore.obtainHttpCore();

    //查询某区域的下级区域列表（国家下的省、省下的市）
    public void getAllSubRegionListData(long parentId, RequestCallback<?> requestCallback) {
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(InterfaceConstants.CommonApiNames.REGION_LIST_SUB);
        // parentId is the only body field; the caller chooses which level it lists.
        httpCore.putBody("parentId", parentId);
        httpCore.doPost(requestCallback);
    }
}
