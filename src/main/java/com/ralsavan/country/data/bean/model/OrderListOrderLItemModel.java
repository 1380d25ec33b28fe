/*
 * Read-only goods entry within one order of the order list, with an id, name, cover image, price
 * and count. It is passed between components as a Parcelable of one JSON string.
 */
package com.ralsavan.country.data.bean.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralsavan.country.framework.util.GsonUtils;

/**
 * 订单列表中一个订单的商品条目
 */
public class OrderListOrderLItemModel implements Parcelable {

    /**
     * goodsId is a String here, unlike the numeric ids in the other beans, so compare it with
     * equals rather than as a number.
     */
    private String goodsId;
    private String goodsName;
    private String coverUrl;
    /**
     * The price is a double and the count is an int; any total has to be computed by the caller.
     */
    private double goodsPrice;
    private int goodsNum;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public int getGoodsNum() {
        return goodsNum;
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

    public static final Creator<OrderListOrderLItemModel> CREATOR = new Creator<OrderListOrderLItemModel>() {
        @Override
        public OrderListOrderLItemModel createFromParcel(Parcel source) {
            // Reads back the one string from writeToParcel.
            return GsonUtils.fromJsonStringToJsonObject(source.readString(), OrderListOrderLItemModel.class);
        }

        @Override
        public OrderListOrderLItemModel[] newArray(int size) {
            return new OrderListOrderLItemModel[size];
        }
    };
}
