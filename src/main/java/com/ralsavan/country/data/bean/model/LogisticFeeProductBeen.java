/*
 * Plain mutable holder that pairs a destination name with its shipping fee as a double, set and
 * read through matching setters and getters.
 */
package com.ralsavan.country.data.bean.model;

/**
 * 商品详情运费弹窗中某一目的地下的一条运费
 */
public class LogisticFeeProductBeen {

    //目的地
    private String destination;
    //运费
    private double fee;

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }
}
