/*
 * Posts a paged request for a user's credit limits through the static OkHttpCore.post helper, with
 * the body built as an ordered map.
 */
package com.ralsavan.country.data.datasource.remote.remote.impl;

import static com.ralsavan.country.framework.http.OkHttpCore.post;

import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.data.bean.model.MyCreditLimitsResultBean;

import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 信用额度远程数据源
 */
public class CreditDataSourceImpl {

    //我的信用额度列表
    public Observable<MyCreditLimitsResultBean> loadMyCreditLimits(String userId, String pageNo) {
        // LinkedHashMap keeps insertion order, so the body lists userId before pageNo. pageNo is
        // passed on as the String it was received as.
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("userId", userId);
        body.put("pageNo", pageNo);
        return post(InterfaceConstants.ToAfricaApiNames_B2C.MY_CREDIT_LIMITS, body, MyCreditLimitsResultBean.class);
    }
}
