/*
 * Result for cash or cheque payment that names the collecting quote and the collecting place by
 * id. It is parcelled as one JSON string, so the nested id holders travel inside that string and
 * need no Parcelable code of their own.
 */
package com.ralsavan.country.data.bean.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralsavan.country.framework.util.GsonUtils;

/**
 * 现金、支票支付时的收款报价及收款地点
 */
public class GetDetailsForCashCheckResultBean extends BaseResultBean implements Parcelable {

    private CollectingQuoteBean collectingQuote;
    private CollectingPlaceBean collectingPlace;

    public CollectingQuoteBean getCollectingQuote() {
        return collectingQuote;
    }

    public CollectingPlaceBean getCollectingPlace() {
        return collectingPlace;
    }

    public static class CollectingQuoteBean {
        /**
         * A primitive long, so an absent id reads as 0.
         */
        private long id;

        public long getId() {
            return id;
        }
    }

    public static class CollectingPlaceBean {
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

    public static final Creator<GetDetailsForCashCheckResultBean> CREATOR = new Creator<GetDetailsForCashCheckResultBean>() {
        @Override
        public GetDetailsForCashCheckResultBean createFromParcel(Parcel source) {
            // Must read exactly the one string written by writeToParcel. Adding another write
            // there would need a matching read here.
            return GsonUtils.fromJsonStringToJsonObject(source.readString(), GetDetailsForCashCheckResultBean.class);
        }

        @Override
        public GetDetailsForCashCheckResultBean[] newArray(int size) {
            return new GetDetailsForCashCheckResultBean[size];
        }
    };
}
