/*
 * Result listing brand carousel ads, each with English logo, keyword and position name. The whole
 * result can pass between Android components as a Parcelable: writeToParcel flattens it to one
 * GsonUtils string and CREATOR rebuilds it from that string, so the nested BrandsAdBean needs no
 * Parcel code.
 */
package com.ralsavan.country.data.bean.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralsavan.country.framework.util.GsonUtils;

import java.util.List;

/**
 * 全部品牌及品牌轮播广告
 */
public class BrandListResultBean extends BaseResultBean implements Parcelable {

    private List<BrandsAdBean> brandsAd;

    public List<BrandsAdBean> getBrandsAd() {
        return brandsAd;
    }

    /**
     * Also used by AdapterBaseRow as the brand of a content row, so changes to its fields affect
     * that row too.
     */
    public static class BrandsAdBean {
        private String adLogoEn;
        private String adKeyword;
        private String positionName;

        public String getAdLogoEn() {
            return adLogoEn;
        }

        public String getAdKeyword() {
            return adKeyword;
        }

        public String getPositionName() {
            return positionName;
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

    /**
     * Reads exactly one string, matching the single writeString in writeToParcel; the two must
     * stay paired or reading goes out of step.
     */
    public static final Creator<BrandListResultBean> CREATOR = new Creator<BrandListResultBean>() {
        @Override
        public BrandListResultBean createFromParcel(Parcel source) {
            return GsonUtils.fromJsonStringToJsonObject(source.readString(), BrandListResultBean.class);
        }

        @Override
        public BrandListResultBean[] newArray(int size) {
            return new BrandListResultBean[size];
        }
    };
}
