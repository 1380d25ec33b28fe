package com.ralsavan.country.data.datasource;

import com.ralsavan.country.data.bean.model.SubscribeCkeckResultBean;
import com.ralsavan.country.data.bean.model.SubscribeProductListResultBean;

import io.reactivex.Observable;

/**
 * 订阅数据源
 */
public interface ISubscribeNewDataSource {

    //验证当前用户是否有过订阅
    Observable<SubscribeCkeckResultBean> checkSubscribe(Long userId, int type);

    //订阅到的商品列表
    Observable<SubscribeProductListResultBean> getSubscribeList(Long userId, int type, int pageNo, int pageSize);
}
