/*
 * Server result naming the current default country or region. It is parcelled as one JSON string,
 * so it can pass between Android components and be rebuilt whole by CREATOR.
 */
package com.ralsavan.country.data.bean.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralsavan.country.framework.util.GsonUtils;

/**
 * 当前默认国家的查询结果
 */
public class DefaultCountryRegionResultBean extends BaseResultBean implements Parcelable {

    private CountryRegionBean country;

    public CountryRegionBean getCountry() {
        return country;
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

    /**
     * Required by the Parcelable contract: Android looks up this static CREATOR field to unparcel
     * the class.
     */
    public static final Creator<DefaultCountryRegionResultBean> CREATOR = new Creator<DefaultCountryRegionResultBean>() {
        @Override
        public DefaultCountryRegionResultBean createFromParcel(Parcel source) {
            // Rebuilds the bean, nested country included, from the one string that writeToParcel
            // stored.
            return GsonUtils.fromJsonStringToJsonObject(source.readString(), DefaultCountryRegionResultBean.class);
        }

        @Override
        public DefaultCountryRegionResultBean[] newArray(int size) {
            return new DefaultCountryRegionResultBean[size];
        }
    };
}
