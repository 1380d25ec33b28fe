/*
 * Holds the logged-in user's profile: identity, contact details, address parts and ADP and VIP
 * status. Most fields have getters only. A few, namely userName, password, invitorCode, isADP,
 * categoryIds and isVip, also have setters, so they can be changed after the bean is built. The
 * whole bean passes through a Parcel as one GsonUtils string, and CREATOR rebuilds it from that
 * string with the same class.
 */
package com.ralsavan.country.data.bean.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralsavan.country.framework.util.GsonUtils;

/**
 * 登录用户信息
 */
public class UserInfoBean implements Parcelable {

    /**
     * A primitive, so it reads 0 rather than null when never assigned.
     */
    private long id;
    private String userName;
    private String password;
    private String mobile;
    private String firstName;
    private String lastName;
    private String logoUrl;
    private String qrCodeUrl;
    private String invitorCode;
    /**
     * An int rather than a boolean, so callers compare it against numbers; it defaults to 0 when
     * never assigned.
     */
    private int isADP;
    /**
     * Kept as one raw string, for example "12,15", so callers must split on commas themselves to
     * get the separate ids.
     */
    private String categoryIds;//ADP可经营的二级类目id，以逗号分隔
    /**
     * A string rather than a boolean, so checks must compare the text, for example
     * "true".equals(getIsVip()); a null value matches neither "true" nor "false".
     */
    private String isVip;//"true"/"false"
    private String gender;//M男 F女 S保密
    private String nickName;
    private String email;
    private String department;
    private String job;
    private String fax;
    private String phone;
    private String birthday;
    private String address;
    private String otherAddress;
    private String postCode;
    private String cityName;
    private String provinceName;
    private String countryName;

    public long getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * One of six setters in this bean, so this value can be replaced after the bean is loaded.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Replaces the stored value in place; no check or transformation is done here.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public String getMobile() {
        return mobile;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public String getInvitorCode() {
        return invitorCode;
    }

    /**
     * Lets the invitation code be set after the bean is built; the value is stored as given.
     */
    public void setInvitorCode(String invitorCode) {
        this.invitorCode = invitorCode;
    }

    public int getIsADP() {
        return isADP;
    }

    /**
     * Stores the number as given, with no range check.
     */
    public void setIsADP(int isADP) {
        this.isADP = isADP;
    }

    public String getCategoryIds() {
        return categoryIds;
    }

    /**
     * Stores the comma-separated id string as given, with no parsing or validation.
     */
    public void setCategoryIds(String categoryIds) {
        this.categoryIds = categoryIds;
    }

    public String getIsVip() {
        return isVip;
    }

    /**
     * Expects the text form, not a boolean; any string is accepted.
     */
    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public String getGender() {
        return gender;
    }

    public String getNickName() {
        return nickName;
    }

    public String getEmail() {
        return email;
    }

    public String getDepartment() {
        return department;
    }

    public String getJob() {
        return job;
    }

    public String getFax() {
        return fax;
    }

    public String getPhone() {
        return phone;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getAddress() {
        return address;
    }

    public String getOtherAddress() {
        return otherAddress;
    }

    public String getPostCode() {
        return postCode;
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

    //以JSON写入Parcel
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the entire bean as one string, so any later change to the parcel format must also
        // change CREATOR.
        dest.writeString(GsonUtils.fromJsonObjectToJsonString(this));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel source) {
            // Reads the single string written by writeToParcel and rebuilds a UserInfoBean from it
            // through GsonUtils.
            return GsonUtils.fromJsonStringToJsonObject(source.readString(), UserInfoBean.class);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };
}
