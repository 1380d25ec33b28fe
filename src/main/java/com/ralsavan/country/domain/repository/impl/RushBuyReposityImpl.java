/*
 * Exposes the change to a flash sale's reminder count by delegating to a RushBuyNewDataSourceImpl
 * that it creates itself.
 */
package com.ralsavan.country.domain.repository.impl;

import com.ralsavan.country.data.bean.model.BaseResultModel;
import com.ralsavan.country.data.datasource.IRushBuyDataSource;
import com.ralsavan.country.data.datasource.remote.remote.impl.RushBuyNewDataSourceImpl;

import io.reactivex.Observable;

/**
 * 抢购仓库，转发给抢购数据源
 */
public class RushBuyReposityImpl {

    private IRushBuyDataSource rushBuyDataSource = new RushBuyNewDataSourceImpl();

    /**
     * 增减某条抢购规则的提醒人数，opt为"add"或"del"
     */
    public Observable<BaseResultModel> changeRemindCount(int id, String opt) {
        // The Observable from the data source is returned unchanged.
        return rushBuyDataSource.changeRemindCount(id, opt);
    }
}
