/*
 * One region node with id, level, local and English names and dialing prefix. It is Parcelable by
 * writing itself as one GsonUtils string, and toString returns the English name, so anything that
 * shows objects through toString shows regionNameEn.
 */
package com.ralsavan.country.data.bean.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralsavan.country.framework.util.GsonUtils;

/**
 * 地区（国家、省、市）
 */
public class CountryRegionBean implements Parcelable {

    private long id;
    //地区级别：0国家，1省，2市
    private int regionLevel;
    private String regionName;
    private String regionNameEn;
    //电话区号
    private String phonePrefix;

    public long getId() {
        return id;
    }

    public int getRegionLevel() {
        return regionLevel;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getRegionNameEn() {
        return regionNameEn;
    }

    public String getPhonePrefix() {
        return phonePrefix;
    }

    //选择列表中显示英文名
    @Override
    public String toString() {
        // Returns null when regionNameEn is unset, with no fallback to regionName.
        return regionNameEn;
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

    public static final Creator<CountryRegionBean> CREATOR = new Creator<CountryRegionBean>() {
        @Override
        public CountryRegionBean createFromParcel(Parcel source) {
            // Must read the same single string that writeToParcel wrote.
            return GsonUtils.fromJsonStringToJsonObject(source.readString(), CountryRegionBean.class);
        }

        @Override
        public CountryRegionBean[] newArray(int size) {
            return new CountryRegionBean[size];
        }
    };
}
