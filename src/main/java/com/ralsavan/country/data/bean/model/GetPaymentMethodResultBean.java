/*
 * Lists online payment quotes, each identified by id. The list result and each quote are both
 * Parcelable through the same JSON-string scheme. The outer writeToParcel puts the whole list into
 * its own string. A quote's own writeToParcel and CREATOR come into play only when a single quote
 * is parcelled by itself.
 */
package com.ralsavan.country.data.bean.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralsavan.country.framework.util.GsonUtils;

import java.util.List;

/**
 * 在线支付方式列表
 */
public class GetPaymentMethodResultBean extends BaseResultBean implements Parcelable {

    private List<CollectingQuoteListBean> collectingQuoteList;

    public List<CollectingQuoteListBean> getCollectingQuoteList() {
        return collectingQuoteList;
    }

    public static class CollectingQuoteListBean implements Parcelable {
        private long id;

        public long getId() {
            return id;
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

        /**
         * Lets a single quote be parcelled and rebuilt on its own, apart from the list.
         */
        public static final Creator<CollectingQuoteListBean> CREATOR = new Creator<CollectingQuoteListBean>() {
            @Override
            public CollectingQuoteListBean createFromParcel(Parcel source) {
                return GsonUtils.fromJsonStringToJsonObject(source.readString(), CollectingQuoteListBean.class);
            }

            @Override
            public CollectingQuoteListBean[] newArray(int size) {
                return new CollectingQuoteListBean[size];
            }
        };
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

    public static final Creator<GetPaymentMethodResultBean> CREATOR = new Creator<GetPaymentMethodResultBean>() {
        @Override
        public GetPaymentMethodResultBean createFromParcel(Parcel source) {
            // Rebuilds the whole list in one parse, so the quotes come back without calling the
            // nested CREATOR.
            return GsonUtils.fromJsonStringToJsonObject(source.readString(), GetPaymentMethodResultBean.class);
        }

        @Override
        public GetPaymentMethodResultBean[] newArray(int size) {
            return new GetPaymentMethodResultBean[size];
        }
    };
}
