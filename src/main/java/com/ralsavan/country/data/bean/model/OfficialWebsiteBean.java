/*
 * Parcelable with no instance fields, carried between components as one JSON string through
 * GsonUtils.
 */
package com.ralsavan.country.data.bean.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralsavan.country.framework.util.GsonUtils;

/**
 * 官方网址信息
 */
public class OfficialWebsiteBean implements Parcelable {

    //以JSON写入Parcel
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(GsonUtils.fromJsonObjectToJsonString(this));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OfficialWebsiteBean> CREATOR = new Creator<OfficialWebsiteBean>() {
        @Override
        public OfficialWebsiteBean createFromParcel(Parcel source) {
            // Reads back the single string that writeToParcel wrote; because there are no instance
            // fields, no data of its own crosses the parcel.
            return GsonUtils.fromJsonStringToJsonObject(source.readString(), OfficialWebsiteBean.class);
        }

        @Override
        public OfficialWebsiteBean[] newArray(int size) {
            return new OfficialWebsiteBean[size];
        }
    };
}
