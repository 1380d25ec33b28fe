/*
 * Response listing payment-provider quotes, where both the response and each quote are Parcelable
 * and use the same scheme: the whole object is written as one string through GsonUtils and rebuilt
 * from it in CREATOR. The outer writeToParcel never calls the quotes' own writeToParcel, so
 * whatever part of the list crosses the parcel goes inside that single string.
 */
package com.ralsavan.country.data.bean.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.ralsavan.country.framework.util.GsonUtils;
import java.util.List;

/**
 * 可选的支付服务提供者
 */
public class SelectPaymentServicerResultBean extends BaseResultBean implements Parcelable {

    private List<CollectingQuoteListBean> collectingQuoteList;

    public List<CollectingQuoteListBean> getCollectingQuoteList() {
        return collectingQuoteList;
    }

    /**
     * 支付服务提供者的报价
     */
    public static class CollectingQuoteListBean implements Parcelable {

        private long id;
        /**
         * Both ids are primitive long, so absent values read as 0.
         */
        private long providerUserId;

        public long getId() {
            return id;
        }

        public long getProviderUserId() {
            return providerUserId;
        }

        //以JSON写入Parcel
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes one quote as one string when a quote is parcelled on its own.
            dest.writeString(GsonUtils.fromJsonObjectToJsonString(this));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CollectingQuoteListBean> CREATOR = new Creator<CollectingQuoteListBean>() {
            @Override
            public CollectingQuoteListBean createFromParcel(Parcel source) {
                // The qualified literal picks this file's nested type, not the same-named one in
                // SelectBankPaymentServicerResultBean.
                return GsonUtils.fromJsonStringToJsonObject(source.readString(), SelectPaymentServicerResultBean.CollectingQuoteListBean.class);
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
        // Writes the whole response as one string; the quote list is not written through separate
        // calls.
        dest.writeString(GsonUtils.fromJsonObjectToJsonString(this));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SelectPaymentServicerResultBean> CREATOR = new Creator<SelectPaymentServicerResultBean>() {
        @Override
        public SelectPaymentServicerResultBean createFromParcel(Parcel source) {
            // Must read exactly the one string written above, because reading in any other order
            // breaks unparcelling.
            return GsonUtils.fromJsonStringToJsonObject(source.readString(), SelectPaymentServicerResultBean.class);
        }

        @Override
        public SelectPaymentServicerResultBean[] newArray(int size) {
            return new SelectPaymentServicerResultBean[size];
        }
    };
}
