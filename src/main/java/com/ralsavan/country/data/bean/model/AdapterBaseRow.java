/*
 * One row of a grouped list: a title row carries only title, a content row only brand, and a
 * reader tells the two apart by which field is non-null. The row moves between Android components
 * as a Parcelable whose whole state is one string made by GsonUtils and read back through the same
 * utility in CREATOR.
 */
package com.ralsavan.country.data.bean.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralsavan.country.framework.util.GsonUtils;

/**
 * 列表中的一行
 */
public class AdapterBaseRow implements Parcelable {

    //分组标题行的标题，内容行为null
    private String title;
    //内容行的品牌，标题行为null
    private BrandListResultBean.BrandsAdBean brand;

    /**
     * Pass a title with a null brand for a header, or a null title with a brand for a content row;
     * the constructor does not check that exactly one of them is set.
     */
    public AdapterBaseRow(String title, BrandListResultBean.BrandsAdBean brand) {
        this.title = title;
        this.brand = brand;
    }

    public String getTitle() {
        return title;
    }

    public BrandListResultBean.BrandsAdBean getBrand() {
        return brand;
    }

    //以JSON写入Parcel
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested BrandsAdBean does not implement Parcelable, so writing the whole row as one
        // string needs no Parcel code for it; createFromParcel must read back exactly this one
        // string.
        dest.writeString(GsonUtils.fromJsonObjectToJsonString(this));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AdapterBaseRow> CREATOR = new Creator<AdapterBaseRow>() {
        @Override
        public AdapterBaseRow createFromParcel(Parcel source) {
            return GsonUtils.fromJsonStringToJsonObject(source.readString(), AdapterBaseRow.class);
        }

        @Override
        public AdapterBaseRow[] newArray(int size) {
            return new AdapterBaseRow[size];
        }
    };
}
