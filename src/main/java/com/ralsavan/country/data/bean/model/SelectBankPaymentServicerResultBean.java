/*
 * Response with two lists, bank quotes and collection places, whose item types are each Parcelable
 * so that a single item can be passed on by itself. Both item types parcel themselves the same
 * way: the whole item becomes one string through GsonUtils and is rebuilt from it in CREATOR. The
 * outer response itself is not Parcelable. A place holds collectingQuoteId, a long of the same
 * type as a quote's id, but nothing here joins the two lists.
 */
package com.ralsavan.country.data.bean.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.ralsavan.country.framework.util.GsonUtils;
import java.util.List;

/**
 * 可选的收款银行/收款点
 */
public class SelectBankPaymentServicerResultBean extends BaseResultBean {

    /**
     * Either list may be null on its own, and the getters return them unchanged.
     */
    private List<CollectingQuoteListBean> collectingQuoteList;
    private List<CollectingPlaceListBean> collectingPlaceList;

    public List<CollectingQuoteListBean> getCollectingQuoteList() {
        return collectingQuoteList;
    }

    public List<CollectingPlaceListBean> getCollectingPlaceList() {
        return collectingPlaceList;
    }

    /**
     * 收款银行
     */
    public static class CollectingQuoteListBean implements Parcelable {

        private long id;

        public long getId() {
            return id;
        }

        //以JSON写入Parcel
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes one string per item, and createFromParcel below reads exactly one back.
            dest.writeString(GsonUtils.fromJsonObjectToJsonString(this));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CollectingQuoteListBean> CREATOR = new Creator<CollectingQuoteListBean>() {
            @Override
            public CollectingQuoteListBean createFromParcel(Parcel source) {
                // The qualified class literal names this outer class's nested type, not the
                // same-named CollectingQuoteListBean in SelectPaymentServicerResultBean.
                return GsonUtils.fromJsonStringToJsonObject(source.readString(), SelectBankPaymentServicerResultBean.CollectingQuoteListBean.class);
            }

            @Override
            public CollectingQuoteListBean[] newArray(int size) {
                return new CollectingQuoteListBean[size];
            }
        };
    }

    /**
     * 现金/支票收款点
     */
    public static class CollectingPlaceListBean implements Parcelable {

        /**
         * Primitive long, so an absent value reads as 0.
         */
        private long collectingQuoteId;

        public long getCollectingQuoteId() {
            return collectingQuoteId;
        }

        //以JSON写入Parcel
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Uses the same one-string scheme as the quote item above.
            dest.writeString(GsonUtils.fromJsonObjectToJsonString(this));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CollectingPlaceListBean> CREATOR = new Creator<CollectingPlaceListBean>() {
            @Override
            public CollectingPlaceListBean createFromParcel(Parcel source) {
                // Reads the one string written by writeToParcel and rebuilds a place from it.
                return GsonUtils.fromJsonStringToJsonObject(source.readString(), SelectBankPaymentServicerResultBean.CollectingPlaceListBean.class);
            }

            @Override
            public CollectingPlaceListBean[] newArray(int size) {
                return new CollectingPlaceListBean[size];
            }
        };
    }
}
