/*
 * A region (country, province or city) with an id and an English name. It is Parcelable by writing
 * itself as one JSON string and reading it back through GsonUtils.
 */
package com.ralsavan.country.data.bean.entity;

import android.os.Parcel;
import android.os.Parcelable;
import com.ralsavan.country.framework.util.GsonUtils;

/**
 * 地区（国家/省/市）
 */
public class RegionInfoModel implements Parcelable {

    private long id;
    private String regionNameEn;

    public long getId() {
        return id;
    }

    public String getRegionNameEn() {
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

    public static final Creator<RegionInfoModel> CREATOR = new Creator<RegionInfoModel>() {
        @Override
        public RegionInfoModel createFromParcel(Parcel source) {
            // Reverses writeToParcel: the one string read here is the JSON written there, parsed
            // back into a RegionInfoModel.
            return GsonUtils.fromJsonStringToJsonObject(source.readString(), RegionInfoModel.class);
        }

        @Override
        public RegionInfoModel[] newArray(int size) {
            return new RegionInfoModel[size];
        }
    };
}
