/*
 * Holds the list of withdrawal requests on top of BaseResultBean. Each WithdrawBean entry exposes
 * its method type, payee account, amount text, creation time and review status.
 */
package com.ralsavan.country.data.bean.model;

import java.util.List;

/**
 * 提现申请记录
 */
public class WithdrawListBean extends BaseResultBean {

    /**
     * No initializer, so it is null until filled; check before iterating.
     */
    private List<WithdrawBean> dataList;

    public List<WithdrawBean> getDataList() {
        return dataList;
    }

    /**
     * 一条提现申请
     */
    public static class WithdrawBean {

        /**
         * An int code that defaults to 0 when never assigned.
         */
        private int withdrawType;
        private String receiptAccount;//收款账户
        /**
         * Text, not a number, so parse it before doing any arithmetic.
         */
        private String withdrawAmount;
        private String createTime;
        /**
         * An int code matched by callers; an unassigned field reads 0.
         */
        private int status;//审核状态

        public int getWithdrawType() {
            return withdrawType;
        }

        public String getReceiptAccount() {
            return receiptAccount;
        }

        public String getWithdrawAmount() {
            return withdrawAmount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getStatus() {
            return status;
        }
    }
}
