/*
 * Holds the logged-in user's company name and logo picture, both readable only through getters.
 * The bean passes through a Parcel as one string from GsonUtils, and CREATOR turns that string
 * back into this class.
 */
package com.ralsavan.country.data.bean.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralsavan.country.framework.util.GsonUtils;

/**
 * 登录用户的公司信息
 */
public class UserCompanyInfoBean implements Parcelable {

    /**
     * Has no setter in this class; it stays null until the bean is filled elsewhere, so callers
     * should expect null.
     */
    private String companyName;
    private String realOrgPicture;//公司logo

    public String getCompanyName() {
        return companyName;
    }

    public String getRealOrgPicture() {
        return realOrgPicture;
    }

    //以JSON写入Parcel
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Exactly one string is written, which keeps it in step with the single readString below.
        dest.writeString(GsonUtils.fromJsonObjectToJsonString(this));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserCompanyInfoBean> CREATOR = new Creator<UserCompanyInfoBean>() {
        @Override
        public UserCompanyInfoBean createFromParcel(Parcel source) {
            // Reverses writeToParcel by handing the one string it wrote and this class to
            // GsonUtils.
            return GsonUtils.fromJsonStringToJsonObject(source.readString(), UserCompanyInfoBean.class);
        }

        @Override
        public UserCompanyInfoBean[] newArray(int size) {
            return new UserCompanyInfoBean[size];
        }
    };
}
