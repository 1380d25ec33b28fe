package com.ralsavan.country.data.bean.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralsavan.country.framework.util.GsonUtils;

/**
 * 登录用户信息
 */
public class UserInfoBean implements Parcelable {

    private long id;
    private String userName;
    private String password;
    private String mobile;
    private String firstName;
    private String lastName;
    private String logoUrl;
    private String qrCodeUrl;
    private String invitorCode;
    private int isADP;

    public long getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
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

    public void setInvitorCode(String invitorCode) {
        this.invitorCode = invitorCode;
    }

    public int getIsADP() {
        return isADP;
    }

    public void setIsADP(int isADP) {
        this.isADP = isADP;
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

    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel source) {
            return GsonUtils.fromJsonStringToJsonObject(source.readString(), UserInfoBean.class);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };
}
