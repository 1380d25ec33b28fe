/*
 * Write-only body for publishing a buying demand, filled through setters. Unlike the detail type,
 * expected price and order quantity are Strings here, so whatever text a form holds is stored
 * unchecked, e.g. "1,500" stays as typed. Only userId is primitive and reads 0 when not set.
 */
package com.ralsavan.country.data.bean.model;

/**
 * 发布求购时提交的数据
 */
public class BuyingDemandPostBean {

    private long userId;
    private String userName;
    private String productName;
    private String specifications;
    private String expectedShipTermsType;
    /**
     * Stored as text with no numeric parsing; an empty string is kept as is.
     */
    private String expectedPrice;
    private String expectedCurrencyUnit;
    private String orderQuantity;
    private String orderQuantityUnit;
    /**
     * A second unit field beside orderQuantityUnit; nothing here keeps the two equal.
     */
    private String expectedQuantityUnit;
    private String expiredTime;

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public void setExpectedShipTermsType(String expectedShipTermsType) {
        this.expectedShipTermsType = expectedShipTermsType;
    }

    public void setExpectedPrice(String expectedPrice) {
        this.expectedPrice = expectedPrice;
    }

    public void setExpectedCurrencyUnit(String expectedCurrencyUnit) {
        this.expectedCurrencyUnit = expectedCurrencyUnit;
    }

    public void setOrderQuantity(String orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    public void setOrderQuantityUnit(String orderQuantityUnit) {
        this.orderQuantityUnit = orderQuantityUnit;
    }

    public void setExpectedQuantityUnit(String expectedQuantityUnit) {
        this.expectedQuantityUnit = expectedQuantityUnit;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }
}
