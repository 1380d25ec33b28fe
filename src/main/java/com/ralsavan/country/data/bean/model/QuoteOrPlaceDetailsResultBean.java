/*
 * Result holding one collecting-quote record, of which only the id is read here. The outer bean is
 * Parcelable as one JSON string; the nested quote class is not Parcelable itself.
 */
package com.ralsavan.country.data.bean.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.ralsavan.country.framework.util.GsonUtils;

/**
 * 收款报价或收款点详情
 */
public class QuoteOrPlaceDetailsResultBean extends BaseResultBean implements Parcelable {

    /**
     * Null when absent, so getCollectingQuote().getId() needs a null check first.
     */
    private CollectingQuoteBean collectingQuote;

    public CollectingQuoteBean getCollectingQuote() {
        return collectingQuote;
    }

    /**
     * 收款报价
     */
    public static class CollectingQuoteBean {

        /**
         * Primitive long, so an unset id reads as 0.
         */
        private long id;

        public long getId() {
            return id;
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

    public static final Creator<QuoteOrPlaceDetailsResultBean> CREATOR = new Creator<QuoteOrPlaceDetailsResultBean>() {
        @Override
        public QuoteOrPlaceDetailsResultBean createFromParcel(Parcel source) {
            return GsonUtils.fromJsonStringToJsonObject(source.readString(), QuoteOrPlaceDetailsResultBean.class);
        }

        @Override
        public QuoteOrPlaceDetailsResultBean[] newArray(int size) {
            return new QuoteOrPlaceDetailsResultBean[size];
        }
    };
}
