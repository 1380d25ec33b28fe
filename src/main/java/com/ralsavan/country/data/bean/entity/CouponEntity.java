/*
 * A coupon with its id, description, amount and code. The code has a getter but no setter, so only
 * deserialisation fills it.
 */
package com.ralsavan.country.data.bean.entity;

/**
 * 优惠券
 */
public class CouponEntity {

    private long id;
    private String couponDescribe;
    private double couponAmount;
    private String couponCode;//下单时提交的券码

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCouponDescribe() {
        return couponDescribe;
    }

    public void setCouponDescribe(String couponDescribe) {
        this.couponDescribe = couponDescribe;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getCouponCode() {
        return couponCode;
    }
}
