/*
 * Write-only body of a seller's quote on a buying demand: it links to the demand through buyId and
 * to the quoting user through userId, and adds product, shipping, minimum order, payment, deposit
 * and expiry terms. With only setters, the object is filled step by step and then turned into text
 * by toString, which returns the GsonUtils string of the whole object.
 */
package com.ralsavan.country.data.bean.model;

import com.ralsavan.country.framework.util.GsonUtils;

/**
 * 卖家对求购的报价，提交的数据
 */
public class BuyDemandQuoteBuyerDataBean {

    /**
     * Primitive long, so id stays 0 rather than null when setId is never called.
     */
    private long id;
    //求购id
    private long buyId;
    private long userId;
    private String userName;
    private String productName;
    private String productDetails;
    private String shipTermsType;
    private double shipTermsPrice;
    private String shipTermsCurrencyUnit;
    private String shipTermsQuantityUnit;
    private double minOrder;
    private String minOrderUnit;
    private String paymentTerms;
    /**
     * depositRate is a String, unlike the double price fields, so no numeric check happens when it
     * is set.
     */
    private String depositRate;
    private String expiredTime;

    public void setId(long id) {
        this.id = id;
    }

    public void setBuyId(long buyId) {
        this.buyId = buyId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductDetails(String productDetails) {
        this.productDetails = productDetails;
    }

    public void setShipTermsType(String shipTermsType) {
        this.shipTermsType = shipTermsType;
    }

    public void setShipTermsPrice(double shipTermsPrice) {
        this.shipTermsPrice = shipTermsPrice;
    }

    public void setShipTermsCurrencyUnit(String shipTermsCurrencyUnit) {
        this.shipTermsCurrencyUnit = shipTermsCurrencyUnit;
    }

    public void setShipTermsQuantityUnit(String shipTermsQuantityUnit) {
        this.shipTermsQuantityUnit = shipTermsQuantityUnit;
    }

    public void setMinOrder(double minOrder) {
        this.minOrder = minOrder;
    }

    public void setMinOrderUnit(String minOrderUnit) {
        this.minOrderUnit = minOrderUnit;
    }

    public void setPaymentTerms(String paymentTerms) {
        this.paymentTerms = paymentTerms;
    }

    public void setDepositRate(String depositRate) {
        this.depositRate = depositRate;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }

    /**
     * Because toString returns the serialized form, logging or string concatenation of this object
     * prints every field, and each call runs a full conversion.
     */
    @Override
    public String toString() {
        return GsonUtils.fromJsonObjectToJsonString(this);
    }
}
