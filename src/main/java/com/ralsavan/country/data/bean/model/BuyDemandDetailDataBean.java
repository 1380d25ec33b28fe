/*
 * Detail of one buying demand: buyer name, product and specification text, shipping terms with
 * price and currency, order quantity with unit, payment terms and expiry. Every field has a getter
 * and setter pair. Amounts are doubles while their unit and currency are separate strings, so a
 * display reads and joins them itself.
 */
package com.ralsavan.country.data.bean.model;

/**
 * 求购（报价）详情数据（由FastJson解析，需要setter）
 */
public class BuyDemandDetailDataBean {

    /**
     * Primitive long, so an absent id reads as 0.
     */
    private long id;
    //买家
    private String userName;
    private String productName;
    private String specifications;
    private String shipTermsType;
    /**
     * Price is a double and can carry binary rounding error, as 0.1 + 0.2 gives
     * 0.30000000000000004 in double, so format it before showing it.
     */
    private double shipTermsPrice;
    private String shipTermsCurrencyUnit;
    /**
     * Quantity is a double, so fractional amounts like 2.5 fit; a whole amount prints as 1500.0
     * through String.valueOf.
     */
    private double orderQuantity;
    private String orderQuantityUnit;
    private String paymentTerms;
    /**
     * Expiry stays a raw string; nothing here parses it or compares it with the current time.
     */
    private String expiredTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public String getShipTermsType() {
        return shipTermsType;
    }

    public void setShipTermsType(String shipTermsType) {
        this.shipTermsType = shipTermsType;
    }

    public double getShipTermsPrice() {
        return shipTermsPrice;
    }

    public void setShipTermsPrice(double shipTermsPrice) {
        this.shipTermsPrice = shipTermsPrice;
    }

    public String getShipTermsCurrencyUnit() {
        return shipTermsCurrencyUnit;
    }

    public void setShipTermsCurrencyUnit(String shipTermsCurrencyUnit) {
        this.shipTermsCurrencyUnit = shipTermsCurrencyUnit;
    }

    public double getOrderQuantity() {
        return orderQuantity;
    }

    public void setOrderQuantity(double orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    public String getOrderQuantityUnit() {
        return orderQuantityUnit;
    }

    public void setOrderQuantityUnit(String orderQuantityUnit) {
        this.orderQuantityUnit = orderQuantityUnit;
    }

    public String getPaymentTerms() {
        return paymentTerms;
    }

    public void setPaymentTerms(String paymentTerms) {
        this.paymentTerms = paymentTerms;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }
}
