/*
 * Lets third-party account binding info pass through an Android Parcel as one string from
 * GsonUtils, and rebuilds it from that string with the same class.
 */
package com.ralsavan.country.data.bean.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.ralsavan.country.framework.util.GsonUtils;

/**
 * 第三方账号绑定信息
 */
public class UserBindBean implements Parcelable {

    //以JSON写入Parcel
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes exactly one string, matched by the single readString in CREATOR.
        dest.writeString(GsonUtils.fromJsonObjectToJsonString(this));
    }

    @Override
    public int describeContents() {
        // Zero marks that no file descriptors are carried.
        return 0;
    }

    public static final Creator<UserBindBean> CREATOR = new Creator<UserBindBean>() {
        @Override
        public UserBindBean createFromParcel(Parcel source) {
            // Depends on writeToParcel having written exactly one string before any other data.
            return GsonUtils.fromJsonStringToJsonObject(source.readString(), UserBindBean.class);
        }

        @Override
        public UserBindBean[] newArray(int size) {
            return new UserBindBean[size];
        }
    };
}
