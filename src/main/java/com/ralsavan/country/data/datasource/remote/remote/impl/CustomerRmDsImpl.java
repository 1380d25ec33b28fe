/*
 * Fetches the mall customer-service list for one user by posting a one-field body through
 * OkHttpCore.post and returning the typed Observable.
 */
package com.ralsavan.country.data.datasource.remote.remote.impl;

import static com.ralsavan.country.framework.http.OkHttpCore.post;

import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.data.bean.model.CustomerServiceListModel;
import com.ralsavan.country.data.datasource.ICustomerDataSource;

import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 商城客服远程数据源
 */
public class CustomerRmDsImpl implements ICustomerDataSource {

    @Override
    public Observable<CustomerServiceListModel> getCustomerServiceList(long userId) {
        Map<String, Object> body = new LinkedHashMap<>();
        // The primitive long is boxed to a Long when it is stored in the map, so this field is
        // never null.
        body.put("userId", userId);
        return post(InterfaceConstants.ToAfricaApiNames_B2C.USER_CUSTOM_SERVICE_LIST, body, CustomerServiceListModel.class);
    }
}
