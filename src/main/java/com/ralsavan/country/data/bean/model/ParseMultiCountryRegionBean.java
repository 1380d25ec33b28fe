/*
 * Region-list result holding a list of region beans. It is Parcelable by writing itself as one
 * JSON string and parsing that string into a new object.
 */
package com.ralsavan.country.data.bean.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.ralsavan.country.framework.util.GsonUtils;
import java.util.List;

/**
 * 地区列表结果
 */
public class ParseMultiCountryRegionBean extends BaseResultBean implements Parcelable {

    /**
     * Null if the data held no list, so check before iterating.
     */
    private List<CountryRegionBean> dataList;

    public List<CountryRegionBean> getDataList() {
        return dataList;
    }

    //以JSON写入Parcel
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(GsonUtils.fromJsonObjectToJsonString(this));
    }

    @Override
    public int describeContents() {
        // 0 because only a string is written.
        return 0;
    }

    public static final Creator<ParseMultiCountryRegionBean> CREATOR = new Creator<ParseMultiCountryRegionBean>() {
        @Override
        public ParseMultiCountryRegionBean createFromParcel(Parcel source) {
            // Reads the one string writeToParcel wrote.
            return GsonUtils.fromJsonStringToJsonObject(source.readString(), ParseMultiCountryRegionBean.class);
        }

        @Override
        public ParseMultiCountryRegionBean[] newArray(int size) {
            return new ParseMultiCountryRegionBean[size];
        }
    };
}
