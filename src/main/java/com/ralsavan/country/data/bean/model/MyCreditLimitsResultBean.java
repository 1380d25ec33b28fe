/*
 * Result of a credit-limit query that extends BaseResultBean with a list of entries, each holding
 * total, used and available amounts as doubles.
 */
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
        /**
         * The three amounts are separate fields, and nothing here checks that used plus available
         * equals the limit.
         */
        private double creditLimit;
        private double usedAmount;
        private double availableAmount;

        public double getCreditLimit() {
            return creditLimit;
        }

        public double getUsedAmount() {
            return usedAmount;
        }

        public double getAvailableAmount() {
            return availableAmount;
        }
    }
}
