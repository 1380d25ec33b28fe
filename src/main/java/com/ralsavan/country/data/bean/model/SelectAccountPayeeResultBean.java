/*
 * Response adding a list of payee accounts, each carrying only an int id.
 */
package com.ralsavan.country.data.bean.model;

import java.util.List;

/**
 * 可选的收款账户
 */
public class SelectAccountPayeeResultBean extends BaseResultBean {

    private List<AccountListBean> accountList;

    public List<AccountListBean> getAccountList() {
        return accountList;
    }

    /**
     * 收款账户
     */
    public static class AccountListBean {

        /**
         * Primitive int, so an absent id reads as 0.
         */
        private int id;

        public int getId() {
            return id;
        }
    }
}
