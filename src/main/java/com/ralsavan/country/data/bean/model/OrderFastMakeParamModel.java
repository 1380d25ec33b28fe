/*
 * Write-only request parameters for an immediate purchase: a list of OrderCartModel entries plus
 * the supplier, user and goods source type. They are passed through Android components as a
 * Parcelable of one JSON string.
 */
package com.ralsavan.country.data.bean.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralsavan.country.framework.util.GsonUtils;

import java.util.List;

/**
 * 立即购买（快速下单）的请求参数；每个字段作为请求 body 的一项，可随 Intent 传递
 */
public class OrderFastMakeParamModel implements Parcelable {

    /**
     * There are no getters, so the values leave only through JSON serialization, the same path
     * that writeToParcel uses.
     */
    private List<OrderCartModel> carts;
    private long supplierId;
    private long userId;
    private int goodsFromType;

    public void setCarts(List<OrderCartModel> carts) {
        this.carts = carts;
    }

    public void setSupplierId(long supplierId) {
        this.supplierId = supplierId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setGoodsFromType(int goodsFromType) {
        this.goodsFromType = goodsFromType;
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

    public static final Creator<OrderFastMakeParamModel> CREATOR = new Creator<OrderFastMakeParamModel>() {
        @Override
        public OrderFastMakeParamModel createFromParcel(Parcel source) {
            // Reads back the single string from writeToParcel; writes and reads must stay
            // one-to-one.
            return GsonUtils.fromJsonStringToJsonObject(source.readString(), OrderFastMakeParamModel.class);
        }

        @Override
        public OrderFastMakeParamModel[] newArray(int size) {
            return new OrderFastMakeParamModel[size];
        }
    };
}
