/*
 * Response listing nearby stores, where each DataListBean is both a BaseAdapterItem and a
 * Parcelable, so the same object can sit in an adapter and be passed through a Parcel. Parcelling
 * writes the whole store as one string through GsonUtils, and CREATOR rebuilds it from that
 * string. StoreListBrandsModel wraps this same type.
 */
package com.ralsavan.country.data.bean.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.ralsavan.country.framework.util.GsonUtils;
import java.util.List;

/**
 * 附近店铺列表
 */
public class StoreListResultBean extends BaseResultBean {

    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * 店铺
     */
    public static class DataListBean extends com.ralsavan.country.data.bean.BaseAdapterItem implements Parcelable {

        private long id;
        private String storeName;
        private String storeGallery;
        /**
         * The distance arrives as a string, not a number, so sorting or comparing stores needs a
         * parse first.
         */
        private String distance;//距离（米）
        /**
         * Coordinates are doubles, and absent values read as 0 and 0.
         */
        private double latitude;
        private double longitude;
        /**
         * Four separate counts; totalCount is read as given and is not summed from the other three
         * here.
         */
        private int flashSaleCount;
        private int discountCount;
        private int newArrivalCount;
        private int totalCount;

        public long getId() {
            return id;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStoreGallery() {
            return storeGallery;
        }

        public String getDistance() {
            return distance;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public int getFlashSaleCount() {
            return flashSaleCount;
        }

        public int getDiscountCount() {
            return discountCount;
        }

        public int getNewArrivalCount() {
            return newArrivalCount;
        }

        public int getTotalCount() {
            return totalCount;
        }

        //以JSON写入Parcel
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the whole store as one string, and createFromParcel reads exactly one back.
            dest.writeString(GsonUtils.fromJsonObjectToJsonString(this));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DataListBean> CREATOR = new Creator<DataListBean>() {
            @Override
            public DataListBean createFromParcel(Parcel source) {
                // Rebuilds a new DataListBean from that string, so the parcel must be positioned
                // at it.
                return GsonUtils.fromJsonStringToJsonObject(source.readString(), StoreListResultBean.DataListBean.class);
            }

            @Override
            public DataListBean[] newArray(int size) {
                return new DataListBean[size];
            }
        };
    }
}
