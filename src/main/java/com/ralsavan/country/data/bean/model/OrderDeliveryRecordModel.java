/*
 * Read-only record of one delivery note with its carrier, pickup state and receipt state. It moves
 * between Android components as a Parcelable serialized whole to one JSON string.
 */
package com.ralsavan.country.data.bean.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralsavan.country.framework.util.GsonUtils;

/**
 * 订单的一条物流（发货单）纪录
 */
public class OrderDeliveryRecordModel implements Parcelable {

    private String deliveryListCode;
    private String carrierName;
    private String carrierMobile;
    /**
     * "1" 表示配送员已取货
     */
    private String takeStatus;
    /**
     * takeStatus is a string flag while receiveStatus is an int, so pickup is compared as text,
     * for example "1".equals(takeStatus), and receipt is compared as a number.
     */
    private String takeTime;
    /**
     * 1 表示已签收
     */
    private int receiveStatus;
    /**
     * Times are kept as unparsed strings exactly as received.
     */
    private String receiveTime;

    public String getDeliveryListCode() {
        return deliveryListCode;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public String getCarrierMobile() {
        return carrierMobile;
    }

    public String getTakeStatus() {
        return takeStatus;
    }

    public String getTakeTime() {
        return takeTime;
    }

    public int getReceiveStatus() {
        return receiveStatus;
    }

    public String getReceiveTime() {
        return receiveTime;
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

    public static final Creator<OrderDeliveryRecordModel> CREATOR = new Creator<OrderDeliveryRecordModel>() {
        @Override
        public OrderDeliveryRecordModel createFromParcel(Parcel source) {
            // Reads the one string that writeToParcel wrote and rebuilds the record through
            // GsonUtils; adding a second write on one side would shift what the other side reads.
            return GsonUtils.fromJsonStringToJsonObject(source.readString(), OrderDeliveryRecordModel.class);
        }

        @Override
        public OrderDeliveryRecordModel[] newArray(int size) {
            return new OrderDeliveryRecordModel[size];
        }
    };
}
