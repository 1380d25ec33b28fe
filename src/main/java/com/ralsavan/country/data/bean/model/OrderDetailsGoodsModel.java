/*
 * Read-only goods line of an order detail with image, names, quantity, unit and subtotal. It is
 * passed between Android components as a Parcelable made of one JSON string.
 */
package com.ralsavan.country.data.bean.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.ralsavan.country.framework.util.GsonUtils;

/**
 * 订单详情中的商品条目
 */
public class OrderDetailsGoodsModel implements Parcelable {

    private String goodsImg;
    private String goodsName;
    private String skuName;
    private int quantity;
    private String measureUnit;
    /**
     * subtotalAmount arrives as a ready double; nothing here multiplies quantity by a price, so
     * changing quantity would not update it.
     */
    private double subtotalAmount;

    public String getGoodsImg() {
        return goodsImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getSkuName() {
        return skuName;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getMeasureUnit() {
        return measureUnit;
    }

    public double getSubtotalAmount() {
        return subtotalAmount;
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

    public static final Creator<OrderDetailsGoodsModel> CREATOR = new Creator<OrderDetailsGoodsModel>() {
        @Override
        public OrderDetailsGoodsModel createFromParcel(Parcel source) {
            // Rebuilds the line from the single JSON string that writeToParcel wrote.
            return GsonUtils.fromJsonStringToJsonObject(source.readString(), OrderDetailsGoodsModel.class);
        }

        @Override
        public OrderDetailsGoodsModel[] newArray(int size) {
            return new OrderDetailsGoodsModel[size];
        }
    };
}
