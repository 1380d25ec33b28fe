/*
 * Holds one industry category with an id, a display text and an English category name, readable
 * only through getters. It moves between Android components as a Parcelable whose whole state is a
 * single JSON string.
 */
package com.ralsavan.country.data.bean.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralsavan.country.framework.util.GsonUtils;

/**
 * 行业类目
 */
public class IndustryCategoryBean implements Parcelable {

    private long id;
    /**
     * 显示名称，为空时用英文类目名
     */
    private String text;
    private String categoryNameEn;

    public long getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getCategoryNameEn() {
        return categoryNameEn;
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

    public static final Creator<IndustryCategoryBean> CREATOR = new Creator<IndustryCategoryBean>() {
        @Override
        public IndustryCategoryBean createFromParcel(Parcel source) {
            // Reads exactly the one string that writeToParcel wrote and rebuilds a new instance
            // from it through GsonUtils, so the two sides must stay a single writeString and
            // readString pair.
            return GsonUtils.fromJsonStringToJsonObject(source.readString(), IndustryCategoryBean.class);
        }

        @Override
        public IndustryCategoryBean[] newArray(int size) {
            return new IndustryCategoryBean[size];
        }
    };
}
