package com.ralsavan.country.data.bean.model;

import java.util.List;

/**
 * 我的信用额度列表结果
 */
public class MyCreditLimitsResultBean extends BaseResultBean {

    private List<CreditLimitItemBean> dataList;

    public List<CreditLimitItemBean> getDataList() {
        return dataList;
    }

    /**
     * 一条信用额度
     */
    public static class CreditLimitItemBean {
    }
}
