/*
 * Request body filled through setters when adding or editing a shipping address; it has no
 * getters, so its fields are read only by whatever serializes it. id is a boxed Long so a new
 * address can leave it null, while userId is a primitive long that stays 0 unless setUserId is
 * called.
 */
package com.ralsavan.country.data.bean.model;

/**
 * 新增、编辑收货地址时提交的数据
 */
public class AddressAddPostBean {
    //编辑时为地址id，新增时为null
    private Long id;
    private long userId;
    private String consignee;
    private String mobile;
    private String countryName;
    private String provinceName;
    private String cityName;
    private String address;
    private String zipCode;

    public void setId(Long id) {
        this.id = id;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
