/*
 * Holds a payment response made of a status code, an order id, an order origin, a nested
 * MpesaPaymentCheckBean, a business number and a message, and lets it pass through a Parcel.
 * writeToParcel and the Parcel constructor handle the first five fields in the same order. The
 * message field is set only by setMessage and read by getMessage and toString.
 */
package com.ralsavan.country.data.bean.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderPaymentMpesaBean implements Parcelable {
    private int code;
    private int orderId;
    private int orderOrigin;
    private MpesaPaymentCheckBean mpesaPaymentCheck;
    private String businessNumber;
    /**
     * Not part of the Parcel layout, so a bean rebuilt through CREATOR has a null message.
     */
    private String message;

    @Override
    public String toString() {
        // Quotes the two string fields and relies on the nested bean's own toString; a null field
        // prints as null.
        return "OrderPaymentMpesaBean{" +
                "code=" + code +
                ", orderId=" + orderId +
                ", orderOrigin=" + orderOrigin +
                ", mpesaPaymentCheck=" + mpesaPaymentCheck +
                ", businessNumber='" + businessNumber + '\'' +
                ", message='" + message + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeInt(this.orderId);
        dest.writeInt(this.orderOrigin);
        // writeParcelable stores the class name before the contents, and a null check bean is
        // written so that readParcelable returns null.
        dest.writeParcelable(this.mpesaPaymentCheck, flags);
        dest.writeString(this.businessNumber);
    }

    public OrderPaymentMpesaBean() {
    }

    protected OrderPaymentMpesaBean(Parcel in) {
        this.code = in.readInt();
        this.orderId = in.readInt();
        this.orderOrigin = in.readInt();
        // The class loader of MpesaPaymentCheckBean is passed so readParcelable can find that
        // class's CREATOR from the stored name.
        this.mpesaPaymentCheck = in.readParcelable(MpesaPaymentCheckBean.class.getClassLoader());
        this.businessNumber = in.readString();
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getOrderOrigin() {
        return orderOrigin;
    }

    public void setOrderOrigin(int orderOrigin) {
        this.orderOrigin = orderOrigin;
    }

    public MpesaPaymentCheckBean getMpesaPaymentCheck() {
        return mpesaPaymentCheck;
    }

    public void setMpesaPaymentCheck(MpesaPaymentCheckBean mpesaPaymentCheck) {
        this.mpesaPaymentCheck = mpesaPaymentCheck;
    }

    public String getBusinessNumber() {
        return businessNumber;
    }

    public void setBusinessNumber(String businessNumber) {
        this.businessNumber = businessNumber;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static final Creator<OrderPaymentMpesaBean> CREATOR = new Creator<OrderPaymentMpesaBean>() {
        @Override
        public OrderPaymentMpesaBean createFromParcel(Parcel source) {
            return new OrderPaymentMpesaBean(source);
        }

        @Override
        public OrderPaymentMpesaBean[] newArray(int size) {
            return new OrderPaymentMpesaBean[size];
        }
    };

}
