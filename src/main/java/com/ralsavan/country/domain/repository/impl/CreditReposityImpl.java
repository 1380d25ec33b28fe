/*
 * Reduces the paged credit-limit response from CreditDataSourceImpl to its list of limit items.
 * The data source is supplied at construction.
 */
package com.ralsavan.country.domain.repository.impl;

import com.ralsavan.country.data.bean.model.MyCreditLimitsResultBean;
import com.ralsavan.country.data.datasource.remote.remote.impl.CreditDataSourceImpl;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * 信用额度仓库，数据来自构造时传入的数据源
 */
public class CreditReposityImpl {

    private CreditDataSourceImpl creditDataSource;

    /**
     * The caller supplies the data source; this class never creates one.
     */
    public CreditReposityImpl(CreditDataSourceImpl creditDataSource) {
        this.creditDataSource = creditDataSource;
    }

    /**
     * 只取出额度条目；没有条目时发出空列表
     */
    public Observable<List<MyCreditLimitsResultBean.CreditLimitItemBean>> loadMyCreditLimits(String userId, String pageNo) {
        return creditDataSource.loadMyCreditLimits(userId, pageNo)
                .map(new Function<MyCreditLimitsResultBean, List<MyCreditLimitsResultBean.CreditLimitItemBean>>() {
                    @Override
                    public List<MyCreditLimitsResultBean.CreditLimitItemBean> apply(MyCreditLimitsResultBean resultBean) {
                        // A missing dataList becomes a new empty ArrayList, so subscribers can
                        // iterate without a null check. A non-null list is passed on as the same
                        // object.
                        return resultBean.getDataList() == null
                                ? new ArrayList<MyCreditLimitsResultBean.CreditLimitItemBean>()
                                : resultBean.getDataList();
                    }
                });
    }
}
