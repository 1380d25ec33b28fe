/*
 * One payment made against an order: when it was made, how much was paid this time, by which
 * payment type, and the order total it counts toward. Fields are read-only after parsing, and the
 * object crosses screens as a single JSON string.
 */
package com.ralsavan.country.data.bean.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.ralsavan.country.framework.util.GsonUtils;

/**
 * 订单付款纪录
 */
public class OrderPaymentRecordModel implements Parcelable {

    private String createTime;
    private double payingAmount;//本次付款金额
    private int paymentType;//4为赊账
    private double orderTotalAmount;

    public String getCreateTime() {
        return createTime;
    }

    public double getPayingAmount() {
        return payingAmount;
    }

    /**
     * Raw integer code. 4 is the credit case noted on the field, and no other code is defined in
     * this class.
     */
    public int getPaymentType() {
        return paymentType;
    }

    public double getOrderTotalAmount() {
        return orderTotalAmount;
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

    public static final Creator<OrderPaymentRecordModel> CREATOR = new Creator<OrderPaymentRecordModel>() {
        @Override
        public OrderPaymentRecordModel createFromParcel(Parcel source) {
            // Single-string read mirroring writeToParcel.
            return GsonUtils.fromJsonStringToJsonObject(source.readString(), OrderPaymentRecordModel.class);
        }

        @Override
        public OrderPaymentRecordModel[] newArray(int size) {
            return new OrderPaymentRecordModel[size];
        }
    };
}
