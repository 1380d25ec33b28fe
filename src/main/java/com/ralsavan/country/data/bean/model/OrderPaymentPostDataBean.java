/*
 * Payment-submission bean that declares no fields. Its Parcelable support writes the object as one
 * JSON string, and the Creator parses that string back into a new instance.
 */
package com.ralsavan.country.data.bean.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralsavan.country.framework.util.GsonUtils;

/**
 * 银行 / 支票 / 现金付款要提交的数据；随界面状态保存
 */
public class OrderPaymentPostDataBean implements Parcelable {

    public OrderPaymentPostDataBean() {
    }

    //以JSON写入Parcel
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(GsonUtils.fromJsonObjectToJsonString(this));
    }

    @Override
    public int describeContents() {
        // 0 because only a string is written, never a file descriptor.
        return 0;
    }

    public static final Creator<OrderPaymentPostDataBean> CREATOR = new Creator<OrderPaymentPostDataBean>() {
        @Override
        public OrderPaymentPostDataBean createFromParcel(Parcel source) {
            // Reads the next string in the parcel, so nothing may be written between this object's
            // string and the read.
            return GsonUtils.fromJsonStringToJsonObject(source.readString(), OrderPaymentPostDataBean.class);
        }

        @Override
        public OrderPaymentPostDataBean[] newArray(int size) {
            return new OrderPaymentPostDataBean[size];
        }
    };
}
