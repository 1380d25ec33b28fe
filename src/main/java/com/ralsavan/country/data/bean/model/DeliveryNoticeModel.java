/*
 * Describes the outbound shipment of an order: the warehouse, when the task was created and
 * shipped, and, once one exists, the delivery slip with carrier, pickup and receipt details. The
 * whole object, nested slip included, is parcelled as a single JSON string. That is why the nested
 * class does not need to implement Parcelable itself.
 */
package com.ralsavan.country.data.bean.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralsavan.country.framework.util.GsonUtils;

/**
 * 订单的发货通知（出库任务）
 */
public class DeliveryNoticeModel implements Parcelable {

    private String warehouseName;
    /**
     * Times are kept as the server's strings; nothing in this class parses them.
     */
    private String createTime;
    private String stockOutTime;
    //配送单，尚未配送时为空
    private DeliveryListBean deliveryList;

    public String getWarehouseName() {
        return warehouseName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStockOutTime() {
        return stockOutTime;
    }

    public DeliveryListBean getDeliveryList() {
        return deliveryList;
    }

    public static class DeliveryListBean {
        private String deliveryListCode;
        private String carrierName;
        private String carrierMobile;
        private String takeTime;
        //1表示已签收
        private int receiveStatus;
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

        public String getTakeTime() {
            return takeTime;
        }

        /**
         * If the value is absent, the int stays at 0, which is not the signed value 1.
         */
        public int getReceiveStatus() {
            return receiveStatus;
        }

        public String getReceiveTime() {
            return receiveTime;
        }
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

    public static final Creator<DeliveryNoticeModel> CREATOR = new Creator<DeliveryNoticeModel>() {
        @Override
        public DeliveryNoticeModel createFromParcel(Parcel source) {
            // Reads the one string that writeToParcel wrote and parses it back, restoring the
            // nested slip as well.
            return GsonUtils.fromJsonStringToJsonObject(source.readString(), DeliveryNoticeModel.class);
        }

        @Override
        public DeliveryNoticeModel[] newArray(int size) {
            return new DeliveryNoticeModel[size];
        }
    };
}
