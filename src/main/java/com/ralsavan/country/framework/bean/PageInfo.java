/*
 * Makes the page info Parcelable by writing the whole object as one JSON string, which CREATOR
 * parses back, so both sides must stay in step.
 */
package com.ralsavan.country.framework.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.ralsavan.country.framework.util.GsonUtils;

/**
 * 列表分页信息
 */
public class PageInfo implements Parcelable {

    //以JSON写入Parcel
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(GsonUtils.fromJsonObjectToJsonString(this));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PageInfo> CREATOR = new Creator<PageInfo>() {
        @Override
        public PageInfo createFromParcel(Parcel source) {
            // Reads the single string that writeToParcel wrote and has GsonUtils rebuild a
            // PageInfo from it.
            return GsonUtils.fromJsonStringToJsonObject(source.readString(), PageInfo.class);
        }

        @Override
        public PageInfo[] newArray(int size) {
            return new PageInfo[size];
        }
    };
}
