/*
 * Read-only record of an M-PESA payment check that holds the amount, account number and order code
 * as strings. It moves between components as a Parcelable serialized to one JSON string.
 */
package com.ralsavan.country.data.bean.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.ralsavan.country.framework.util.GsonUtils;

/**
 * M-PESA 付款核对信息
 */
public class MpesaPaymentCheckBean implements Parcelable {

    /**
     * The amount is kept as a String, so it is shown as received and no numeric conversion or
     * rounding happens here.
     */
    private String transAmount;//应付金额
    private String accountNumber;//付款账号
    private String orderCode;//订单号

    public String getTransAmount() {
        return transAmount;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getOrderCode() {
        return orderCode;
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

    public static final Creator<MpesaPaymentCheckBean> CREATOR = new Creator<MpesaPaymentCheckBean>() {
        @Override
        public MpesaPaymentCheckBean createFromParcel(Parcel source) {
            // Must read the single string that writeToParcel wrote.
            return GsonUtils.fromJsonStringToJsonObject(source.readString(), MpesaPaymentCheckBean.class);
        }

        @Override
        public MpesaPaymentCheckBean[] newArray(int size) {
            return new MpesaPaymentCheckBean[size];
        }
    };
}
