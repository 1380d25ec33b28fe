/*
 * Server response with the user's asset totals: data holds the wallet balance, the available
 * credit and the pending repayment, all as doubles.
 */
package com.ralsavan.country.data.bean.model;

/**
 * 用户资产：钱包余额、可用额度、待还款
 */
public class GetAssetsResultBean extends BaseResultBean {

    /**
     * Has no initializer, so getData() returns null until this is filled.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private double walletAmount;
        private double availableAmountTotal;
        private double pendingRepaymentTotal;

        public double getWalletAmount() {
            return walletAmount;
        }

        public double getAvailableAmountTotal() {
            return availableAmountTotal;
        }

        public double getPendingRepaymentTotal() {
            return pendingRepaymentTotal;
        }
    }
}
