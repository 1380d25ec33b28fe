/*
 * Carries the shop section of a credit application (name, area, address, annual turnover and
 * photos) as a plain Serializable bean with getters and setters.
 */
package com.ralsavan.country.data.bean.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 授信申请：店铺信息
 */
public class CreditShopInfoItemBean implements Serializable {

    private String shopName;
    //面积
    private String area;
    private String address;
    //年营业额
    private String annualTurnover;
    //店铺照片
    private List<String> shopImgs = new ArrayList<>();

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * Returns the area as entered text. Neither this nor the turnover is parsed to a number in
     * this class.
     */
    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAnnualTurnover() {
        return annualTurnover;
    }

    public void setAnnualTurnover(String annualTurnover) {
        this.annualTurnover = annualTurnover;
    }

    public List<String> getShopImgs() {
        return shopImgs;
    }

    /**
     * Replaces the photo list wholesale; passing null drops the empty list the field starts with.
     */
    public void setShopImgs(List<String> shopImgs) {
        this.shopImgs = shopImgs;
    }
}
