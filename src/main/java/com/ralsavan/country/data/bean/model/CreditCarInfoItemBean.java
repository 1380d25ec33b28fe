/*
 * Car details for a credit application: brand, model and plate text, plus three lists of image
 * paths or addresses and one list of server images to delete. Every list starts as an empty
 * ArrayList, so getters return non-null lists unless a setter is given null. Getters hand back the
 * live list, not a copy, so a screen can add or remove entries directly, and carsFilesDelete,
 * having no setter, is changed only that way. The object crosses Android components as one
 * GsonUtils string.
 */
package com.ralsavan.country.data.bean.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralsavan.country.framework.util.GsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 授信申请：车辆信息
 */
public class CreditCarInfoItemBean implements Parcelable {

    //品牌、型号、车牌号
    private String brand;
    private String model;
    private String number;
    //车辆照片
    private List<String> carsImgs = new ArrayList<>();
    //行驶证
    private List<String> drivingLicenceImgs = new ArrayList<>();
    //登记证
    private List<String> registerLicenceImgs = new ArrayList<>();
    //待删除的服务器车辆照片
    private List<String> carsFilesDelete = new ArrayList<>();

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public List<String> getCarsImgs() {
        return carsImgs;
    }

    /**
     * Stores the given list itself, so later changes by the caller show here, and null replaces
     * the empty default.
     */
    public void setCarsImgs(List<String> carsImgs) {
        this.carsImgs = carsImgs;
    }

    public List<String> getDrivingLicenceImgs() {
        return drivingLicenceImgs;
    }

    public void setDrivingLicenceImgs(List<String> drivingLicenceImgs) {
        this.drivingLicenceImgs = drivingLicenceImgs;
    }

    public List<String> getRegisterLicenceImgs() {
        return registerLicenceImgs;
    }

    public void setRegisterLicenceImgs(List<String> registerLicenceImgs) {
        this.registerLicenceImgs = registerLicenceImgs;
    }

    /**
     * Returns the live list; deletions are recorded by adding to it.
     */
    public List<String> getCarsFilesDelete() {
        return carsFilesDelete;
    }

    //以JSON写入Parcel
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(GsonUtils.fromJsonObjectToJsonString(this));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CreditCarInfoItemBean> CREATOR = new Creator<CreditCarInfoItemBean>() {
        @Override
        public CreditCarInfoItemBean createFromParcel(Parcel source) {
            // Reads the single string written by writeToParcel; the rebuilt object is whatever
            // GsonUtils produces from it.
            return GsonUtils.fromJsonStringToJsonObject(source.readString(), CreditCarInfoItemBean.class);
        }

        @Override
        public CreditCarInfoItemBean[] newArray(int size) {
            return new CreditCarInfoItemBean[size];
        }
    };
}
