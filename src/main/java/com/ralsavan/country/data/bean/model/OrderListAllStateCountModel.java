/*
 * Read-only counts of orders in each state, from all orders through pending receiving. They are
 * kept with screen state as a Parcelable whose whole content is one JSON string.
 */
package com.ralsavan.country.data.bean.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralsavan.country.framework.util.GsonUtils;

/**
 * 订单各状态的数量；随界面状态保存
 */
public class OrderListAllStateCountModel implements Parcelable {

    /**
     * All eight counts are primitive ints with no setters, so they are filled only by
     * deserialization and any count missing from the JSON stays 0. allCount is its own value and
     * is not computed from the others, so it need not equal their sum.
     */
    private int allCount;
    private int confirmingCount;
    private int uncompletedCount;
    private int completedCount;
    private int cancelledCount;
    private int pendingPaymentCount;
    private int pendingDeliveryCount;
    private int pendingReceivingCount;

    public int getAllCount() {
        return allCount;
    }

    public int getConfirmingCount() {
        return confirmingCount;
    }

    public int getUncompletedCount() {
        return uncompletedCount;
    }

    public int getCompletedCount() {
        return completedCount;
    }

    public int getCancelledCount() {
        return cancelledCount;
    }

    public int getPendingPaymentCount() {
        return pendingPaymentCount;
    }

    public int getPendingDeliveryCount() {
        return pendingDeliveryCount;
    }

    public int getPendingReceivingCount() {
        return pendingReceivingCount;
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

    public static final Creator<OrderListAllStateCountModel> CREATOR = new Creator<OrderListAllStateCountModel>() {
        @Override
        public OrderListAllStateCountModel createFromParcel(Parcel source) {
            // Reads the one string that writeToParcel wrote and rebuilds every count from it
            // through GsonUtils.
            return GsonUtils.fromJsonStringToJsonObject(source.readString(), OrderListAllStateCountModel.class);
        }

        @Override
        public OrderListAllStateCountModel[] newArray(int size) {
            return new OrderListAllStateCountModel[size];
        }
    };
}
