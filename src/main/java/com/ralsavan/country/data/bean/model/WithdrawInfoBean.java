/*
 * Holds everything a withdrawal screen needs: the balance as text, the withdrawal rules, the fee
 * and limit for each withdrawal method, and three kinds of payee sources (bank accounts, cheque
 * accounts and pickup places). Wrules, ItemList and PlaceList are static nested types with getters
 * only. BankList and CheckList are inner non-static classes with both getters and setters, so
 * their values can be edited in code after loading. Every reference field starts null, so each
 * getter can return null when the data does not include that part.
 */
package com.ralsavan.country.data.bean.model;

import java.util.List;

/**
 * 提现信息：余额、规则与收款账户
 */
public class WithdrawInfoBean extends BaseResultBean {

    /**
     * Kept as text, so arithmetic needs parsing first, for example new BigDecimal(getBalance()),
     * which fails on null or non-numeric text.
     */
    private String balance;
    /**
     * Null unless filled, so check it before reading the rule fields.
     */
    private Wrules wrules;
    /**
     * Each entry describes one withdrawal method; the list is null unless filled.
     */
    private List<ItemList> itemList;
    /**
     * Null unless filled; an empty list and a missing list are different cases for callers.
     */
    private List<BankList> bankList;
    private List<CheckList> checkList;
    /**
     * Null unless filled; check before iterating.
     */
    private List<PlaceList> placeList;

    public String getBalance() {
        return balance;
    }

    public Wrules getWrules() {
        return wrules;
    }

    public List<ItemList> getItemList() {
        return itemList;
    }

    public List<BankList> getBankList() {
        return bankList;
    }

    public List<CheckList> getCheckList() {
        return checkList;
    }

    public List<PlaceList> getPlaceList() {
        return placeList;
    }

    /**
     * 提现规则
     */
    public static class Wrules {

        /**
         * A primitive, so it reads 0 when never assigned.
         */
        private long id;
        /**
         * Kept as raw text; any meaning or parsing is up to callers.
         */
        private String withdrawFrequency;
        private String withdrawDay;

        public long getId() {
            return id;
        }

        public String getWithdrawFrequency() {
            return withdrawFrequency;
        }

        public String getWithdrawDay() {
            return withdrawDay;
        }
    }

    /**
     * 各提现方式的费用与限额
     */
    public static class ItemList {

        /**
         * Primitive id that defaults to 0 when never assigned.
         */
        private long withdrawId;
        /**
         * An int code that callers match on; it defaults to 0.
         */
        private int withdrawType;
        /**
         * Decides whether feeRate or fee applies; note that a never-assigned value also reads as
         * 0.
         */
        private int feeType;//0按比例 其它固定费用
        /**
         * Text, not a number, so it must be parsed before it is multiplied by an amount.
         */
        private String feeRate;
        private String fee;
        /**
         * Limits are strings, so comparing them directly is lexical: "9".compareTo("10") is
         * positive even though 9 is less than 10; parse both before comparing.
         */
        private String minAmount;
        /**
         * Same as minAmount: parse before comparing, and expect null when absent.
         */
        private String maxAmount;

        public long getWithdrawId() {
            return withdrawId;
        }

        public int getWithdrawType() {
            return withdrawType;
        }

        public int getFeeType() {
            return feeType;
        }

        public String getFeeRate() {
            return feeRate;
        }

        public String getFee() {
            return fee;
        }

        public String getMinAmount() {
            return minAmount;
        }

        public String getMaxAmount() {
            return maxAmount;
        }
    }

    /**
     * 银行卡账户
     */
    public class BankList {

        /**
         * Primitive id that defaults to 0 when never assigned.
         */
        private long userId;
        private String userName;
        private String accountName;
        private String bankName;
        /**
         * Stored as given, with no format check.
         */
        private String swiftCode;
        private String bankAddress;
        /**
         * Held as text, so leading zeros and long digit runs stay intact.
         */
        private String accountNumber;
        private String realName;
        private String contactName;
        private String contactEmail;
        /**
         * The dialing prefix is kept apart from contactMobile; join them yourself when a full
         * number is needed.
         */
        private String contactMobilePrefix;
        private String contactMobile;
        private String remark;

        public long getUserId() {
            return userId;
        }

        /**
         * Each setter in this class stores its argument as given, with no validation.
         */
        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getSwiftCode() {
            return swiftCode;
        }

        public void setSwiftCode(String swiftCode) {
            this.swiftCode = swiftCode;
        }

        public String getBankAddress() {
            return bankAddress;
        }

        public void setBankAddress(String bankAddress) {
            this.bankAddress = bankAddress;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getContactEmail() {
            return contactEmail;
        }

        public void setContactEmail(String contactEmail) {
            this.contactEmail = contactEmail;
        }

        public String getContactMobilePrefix() {
            return contactMobilePrefix;
        }

        public void setContactMobilePrefix(String contactMobilePrefix) {
            this.contactMobilePrefix = contactMobilePrefix;
        }

        public String getContactMobile() {
            return contactMobile;
        }

        public void setContactMobile(String contactMobile) {
            this.contactMobile = contactMobile;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    /**
     * 支票账户
     */
    public class CheckList {

        /**
         * Primitive id that defaults to 0 when never assigned.
         */
        private long userId;
        private String userName;
        /**
         * Note that the default 0, not -1, is what an unassigned field reads.
         */
        private long checkTypeId;//支票类型id，-1表示新类型
        private String accountName;
        private String bankName;
        /**
         * Stored as given; no length or format check is done here.
         */
        private String checkTitle;
        private String contactName;
        private String contactEmail;
        /**
         * Kept apart from contactMobile; join them when a full number is needed.
         */
        private String contactMobilePrefix;
        private String contactMobile;
        private String remark;

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public long getCheckTypeId() {
            return checkTypeId;
        }

        /**
         * Accepts any long, including -1 for a new cheque type; no check is made here.
         */
        public void setCheckTypeId(long checkTypeId) {
            this.checkTypeId = checkTypeId;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getCheckTitle() {
            return checkTitle;
        }

        public void setCheckTitle(String checkTitle) {
            this.checkTitle = checkTitle;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getContactEmail() {
            return contactEmail;
        }

        public void setContactEmail(String contactEmail) {
            this.contactEmail = contactEmail;
        }

        public String getContactMobilePrefix() {
            return contactMobilePrefix;
        }

        public void setContactMobilePrefix(String contactMobilePrefix) {
            this.contactMobilePrefix = contactMobilePrefix;
        }

        public String getContactMobile() {
            return contactMobile;
        }

        public void setContactMobile(String contactMobile) {
            this.contactMobile = contactMobile;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    /**
     * 提现自提点
     */
    public static class PlaceList {

        /**
         * Primitive id that defaults to 0.
         */
        private long id;
        private String name;
        /**
         * The street address is separate from the city, province and country fields, so joining
         * them for display is left to callers.
         */
        private String address;
        private String cityName;
        private String provinceName;
        private String countryName;
        /**
         * Primitive id that defaults to 0 when never assigned.
         */
        private long providerUserId;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getCityName() {
            return cityName;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCountryName() {
            return countryName;
        }

        public long getProviderUserId() {
            return providerUserId;
        }
    }
}
