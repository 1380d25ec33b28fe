/*
 * Holds one page of order-list results: the orders, per-state counts and paging info, exposed
 * through getters only, with no setters. It is Parcelable by turning the whole object into one
 * JSON string on write and parsing a fresh instance from that string on read.
 */
package com.ralsavan.country.data.bean.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralsavan.country.framework.util.GsonUtils;

import java.util.List;

/**
 * 订单列表结果：订单、各状态数量及分页；随界面状态保存
 */
public class OrderListResultModel extends BaseResultBean implements Parcelable {

    private List<OrderListOrderModel> orderList;
    private OrderListAllStateCountModel countMap;
    private PageInfoModel page;

    public List<OrderListOrderModel> getOrderList() {
        return orderList;
    }

    public OrderListAllStateCountModel getCountMap() {
        return countMap;
    }

    public PageInfoModel getPage() {
        return page;
    }

    //以JSON写入Parcel
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(GsonUtils.fromJsonObjectToJsonString(this));
    }

    @Override
    public int describeContents() {
        // 0 because the parcel carries only a string, never a file descriptor.
        return 0;
    }

    public static final Creator<OrderListResultModel> CREATOR = new Creator<OrderListResultModel>() {
        @Override
        public OrderListResultModel createFromParcel(Parcel source) {
            // Reads back the single string writeToParcel wrote, so the two sides must stay in
            // step.
            return GsonUtils.fromJsonStringToJsonObject(source.readString(), OrderListResultModel.class);
        }

        @Override
        public OrderListResultModel[] newArray(int size) {
            return new OrderListResultModel[size];
        }
    };
}
