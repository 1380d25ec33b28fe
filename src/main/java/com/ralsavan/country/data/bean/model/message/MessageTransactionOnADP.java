/*
 * Immutable result of setting the transaction password during an ADP application. The constructor
 * fixes the flag, mobile and password, and only getters expose them.
 */
package com.ralsavan.country.data.bean.model.message;

/**
 * ADP 申请中设置交易密码的结果消息
 */
public class MessageTransactionOnADP {

    /**
     * 1 表示已设置交易密码
     */
    private int isTransactionPwSet;
    private String mobile;
    private String password;

    public MessageTransactionOnADP(int isTransactionPwSet, String mobile, String password) {
        this.isTransactionPwSet = isTransactionPwSet;
        this.mobile = mobile;
        this.password = password;
    }

    /**
     * Returns the raw int flag; only the value 1 is documented, and it means the password is set.
     */
    public int getIsTransactionPwSet() {
        return isTransactionPwSet;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPassword() {
        return password;
    }
}
