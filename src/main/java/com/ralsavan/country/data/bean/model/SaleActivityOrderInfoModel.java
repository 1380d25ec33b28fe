/*
 * Holds group-buy order details and passes them between Android components as a Parcelable by
 * turning the whole object into one string through GsonUtils and rebuilding it from that string.
 * writeToParcel and CREATOR.createFromParcel must stay paired, with one writeString matched by one
 * readString.
 */
package com.ralsavan.country.data.bean.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.ralsavan.country.framework.util.GsonUtils;

/**
 * 拼团订单的活动信息
 */
public class SaleActivityOrderInfoModel implements Parcelable {

    private long residueTime;//拼团剩余时间（秒）
    private String shareUrl;
    private int peopleMinNum;//成团最少人数
    private int joinNum;//已参团人数
    /**
     * Both prices are kept as strings and are not parsed here.
     */
    private String activityPrice;
    private String goodsName;
    private String originalPrice;

    public long getResidueTime() {
        return residueTime;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getPeopleMinNum() {
        return peopleMinNum;
    }

    public int getJoinNum() {
        return joinNum;
    }

    public String getActivityPrice() {
        return activityPrice;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    //以JSON写入Parcel
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the entire object as a single string, so there is no per-field write and read
        // order to keep in sync.
        dest.writeString(GsonUtils.fromJsonObjectToJsonString(this));
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    public static final Creator<SaleActivityOrderInfoModel> CREATOR = new Creator<SaleActivityOrderInfoModel>() {
        @Override
        public SaleActivityOrderInfoModel createFromParcel(Parcel source) {
            // Builds a new instance from the one string that writeToParcel wrote, so the parcel's
            // read position must be at that string.
            return GsonUtils.fromJsonStringToJsonObject(source.readString(), SaleActivityOrderInfoModel.class);
        }

        @Override
        public SaleActivityOrderInfoModel[] newArray(int size) {
            return new SaleActivityOrderInfoModel[size];
        }
    };
}
