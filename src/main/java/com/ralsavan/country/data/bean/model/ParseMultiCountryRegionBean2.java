/*
 * Holds one page of region results: a list of RegionInfoModel entries, a separate country entry,
 * paging info, a total count, a status code and a message. All six fields pass through a Parcel,
 * and writeToParcel and the Parcel constructor use the same order, list first and message last.
 */
package com.ralsavan.country.data.bean.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralsavan.country.data.bean.entity.RegionInfoModel;
import com.ralsavan.country.framework.bean.PageInfo;

import java.util.List;

public class ParseMultiCountryRegionBean2 implements Parcelable {
    /**
     * Starts as null, so getDataList returns null until a setter or the Parcel constructor fills
     * it.
     */
    private List<RegionInfoModel> dataList;
    private RegionInfoModel country;
    private PageInfo pageInfo;
    private int totalNum;

    private int code;
    private String message;

    public List<RegionInfoModel> getDataList() {
        return dataList;
    }

    public void setDataList(List<RegionInfoModel> dataList) {
        this.dataList = dataList;
    }

    public RegionInfoModel getCountry() {
        return country;
    }

    public void setCountry(RegionInfoModel country) {
        this.country = country;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the count and then each region; a null dataList is written as -1
        // and read back as null.
        dest.writeTypedList(this.dataList);
        dest.writeParcelable(this.country, flags);
        dest.writeParcelable(this.pageInfo, flags);
        dest.writeInt(this.totalNum);
        dest.writeInt(this.code);
        dest.writeString(this.message);
    }

    public ParseMultiCountryRegionBean2() {
    }

    protected ParseMultiCountryRegionBean2(Parcel in) {
        // Rebuilds each region through RegionInfoModel.CREATOR; country and pageInfo are single
        // objects, so they go through readParcelable with their own class loaders instead.
        this.dataList = in.createTypedArrayList(RegionInfoModel.CREATOR);
        this.country = in.readParcelable(RegionInfoModel.class.getClassLoader());
        this.pageInfo = in.readParcelable(PageInfo.class.getClassLoader());
        this.totalNum = in.readInt();
        this.code = in.readInt();
        this.message = in.readString();
    }

    public static final Parcelable.Creator<ParseMultiCountryRegionBean2> CREATOR = new Parcelable.Creator<ParseMultiCountryRegionBean2>() {
        @Override
        public ParseMultiCountryRegionBean2 createFromParcel(Parcel source) {
            return new ParseMultiCountryRegionBean2(source);
        }

        @Override
        public ParseMultiCountryRegionBean2[] newArray(int size) {
            return new ParseMultiCountryRegionBean2[size];
        }
    };
}
