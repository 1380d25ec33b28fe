/*
 * Lets a supplier-info object pass through an Android Parcel by writing it as a single string from
 * GsonUtils and rebuilding it from that string with the same class.
 */
package com.ralsavan.country.data.bean.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.ralsavan.country.framework.util.GsonUtils;

/**
 * 订单详情中的供应商信息
 */
public class SupplierInfoModel implements Parcelable {

    //以JSON写入Parcel
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes exactly one string, and CREATOR reads back exactly one, so these two calls must
        // stay paired.
        dest.writeString(GsonUtils.fromJsonObjectToJsonString(this));
    }

    @Override
    public int describeContents() {
        // Zero marks that the parcel carries no file descriptors.
        return 0;
    }

    public static final Creator<SupplierInfoModel> CREATOR = new Creator<SupplierInfoModel>() {
        @Override
        public SupplierInfoModel createFromParcel(Parcel source) {
            return GsonUtils.fromJsonStringToJsonObject(source.readString(), SupplierInfoModel.class);
        }

        @Override
        public SupplierInfoModel[] newArray(int size) {
            return new SupplierInfoModel[size];
        }
    };
}
