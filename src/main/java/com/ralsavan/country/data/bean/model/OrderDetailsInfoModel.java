/*
 * Order information for an order detail view that holds only the creation time. It crosses Android
 * components as a Parcelable serialized to one JSON string.
 */
package com.ralsavan.country.data.bean.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.ralsavan.country.framework.util.GsonUtils;

/**
 * 订单详情中的订单信息
 */
public class OrderDetailsInfoModel implements Parcelable {

    /**
     * Stored as the raw string received and has no setter, so it is filled only through JSON
     * deserialization.
     */
    private String createTime;

    public String getCreateTime() {
        return createTime;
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

    public static final Creator<OrderDetailsInfoModel> CREATOR = new Creator<OrderDetailsInfoModel>() {
        @Override
        public OrderDetailsInfoModel createFromParcel(Parcel source) {
            return GsonUtils.fromJsonStringToJsonObject(source.readString(), OrderDetailsInfoModel.class);
        }

        @Override
        public OrderDetailsInfoModel[] newArray(int size) {
            return new OrderDetailsInfoModel[size];
        }
    };
}
