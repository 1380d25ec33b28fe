/*
 * Server list of AMP center trends, reusing the benefit record item type from
 * AMPUserBenefitResultBean.
 */
package com.ralsavan.country.data.bean.model;

import java.util.List;

/**
 * AMP中心动态：与收益记录同样的条目
 */
public class AMPTrendsResultBean extends BaseResultBean {

    private List<AMPUserBenefitResultBean.BenefitItemBean> dataList;

    public List<AMPUserBenefitResultBean.BenefitItemBean> getDataList() {
        return dataList;
    }
}
