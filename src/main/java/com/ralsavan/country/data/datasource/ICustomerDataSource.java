package com.ralsavan.country.data.datasource;

import com.ralsavan.country.data.bean.model.CustomerServiceListModel;

import io.reactivex.Observable;

/**
 * 商城客服数据源
 */
public interface ICustomerDataSource {

    //获取商城联系客服列表
    Observable<CustomerServiceListModel> getCustomerServiceList(long userId);
}
