/*
 * Carries nine withdrawal-related values (account and user ids, amount, type, appointment time,
 * receipt account, address, user name and mobile) on top of what BaseResultBean supplies, with
 * plain getters and setters and a toString that prints them.
 */
package com.ralsavan.country.data.bean.model;

public class SaveWithdrawBean extends BaseResultBean {
    private long accountId;
    /**
     * The amount is a String, so no numeric format or range is enforced here; callers must parse
     * it before any arithmetic.
     */
    private String withdrawAmount;
    private int withdrawType;
    /**
     * Stored as free text with no date parsing, so its format is whatever the caller supplies.
     */
    private String appointmentTime;
    private String receiptAccount;
    private long withdrawUserId;
    private String address;
    private String userName;
    private String mobile;

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public String getWithdrawAmount() {
        return withdrawAmount;
    }

    public void setWithdrawAmount(String withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }

    public int getWithdrawType() {
        return withdrawType;
    }

    public void setWithdrawType(int withdrawType) {
        this.withdrawType = withdrawType;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public String getReceiptAccount() {
        return receiptAccount;
    }

    public void setReceiptAccount(String receiptAccount) {
        this.receiptAccount = receiptAccount;
    }

    public long getWithdrawUserId() {
        return withdrawUserId;
    }

    public void setWithdrawUserId(long withdrawUserId) {
        this.withdrawUserId = withdrawUserId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public String toString() {
        // Prints only this class's nine fields and does not call super.toString, so BaseResultBean
        // state is left out; String fields are wrapped in single quotes and print null when unset,
        // and any log of this string contains the name, address and mobile values.
        return "SaveWithdrawBean{" +
                "accountId=" + accountId +
                ", withdrawAmount='" + withdrawAmount + '\'' +
                ", withdrawType=" + withdrawType +
                ", appointmentTime='" + appointmentTime + '\'' +
                ", receiptAccount='" + receiptAccount + '\'' +
                ", withdrawUserId=" + withdrawUserId +
                ", address='" + address + '\'' +
                ", userName='" + userName + '\'' +
                ", mobile='" + mobile + '\'' +
                '}';
    }
}
