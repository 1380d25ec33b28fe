/*
 * Read-only tracking times for one order, seller-confirmed and buyer-received, plus the order id.
 * It is carried across Android components as a Parcelable holding one JSON string.
 */
package com.ralsavan.country.data.bean.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.ralsavan.country.framework.util.GsonUtils;

/**
 * 订单快递跟踪信息
 */
public class OrderDeliveryTrackingBean implements Parcelable {

    private String confirmedTime;//卖家确认时间
    /**
     * orderId is a primitive long, so a missing value reads as 0, while the two time strings stay
     * null when missing.
     */
    private long orderId;
    private String receivedTime;//买家收货时间

    public String getConfirmedTime() {
        return confirmedTime;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getReceivedTime() {
        return receivedTime;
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

    public static final Creator<OrderDeliveryTrackingBean> CREATOR = new Creator<OrderDeliveryTrackingBean>() {
        @Override
        public OrderDeliveryTrackingBean createFromParcel(Parcel source) {
            // Must mirror writeToParcel: one string written, one string read.
            return GsonUtils.fromJsonStringToJsonObject(source.readString(), OrderDeliveryTrackingBean.class);
        }

        @Override
        public OrderDeliveryTrackingBean[] newArray(int size) {
            return new OrderDeliveryTrackingBean[size];
        }
    };
}
