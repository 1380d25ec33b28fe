/*
 * Holds one page of wallet transaction records as a list of DataListBean entries on top of
 * BaseResultBean. Each entry carries its business type, amount, currency unit, balance after the
 * transaction and creation time, all read-only.
 */
package com.ralsavan.country.data.bean.model;

import java.util.List;

/**
 * 钱包交易记录
 */
public class WalletRecordResultBean extends BaseResultBean {

    /**
     * Has no initializer, so it is null until filled; check it before iterating.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * 一条交易记录
     */
    public static class DataListBean {

        /**
         * For the six listed codes, even values are top-ups and odd values are payments, so
         * bizType % 2 separates them: 4 % 2 == 0 is a top-up and 3 % 2 == 1 is a payment.
         */
        private int bizType;//0、2、4充值 1、3、5付款
        private double transactionAmount;
        private String currencyUnit;
        private double closingBalance;//交易后余额
        /**
         * Kept as the raw string, so any date formatting or sorting is left to callers.
         */
        private String createTime;

        public int getBizType() {
            return bizType;
        }

        public double getTransactionAmount() {
            return transactionAmount;
        }

        public String getCurrencyUnit() {
            return currencyUnit;
        }

        public double getClosingBalance() {
            return closingBalance;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
