/*
 * Holds one income-proof entry of a credit application: its source, a note, the proof images, and
 * the server images queued for deletion. The bean moves between Android components as a Parcelable
 * by writing the whole object as one JSON string, so every field, including both lists, travels
 * together and is rebuilt whole by the matching CREATOR.
 */
package com.ralsavan.country.data.bean.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralsavan.country.framework.util.GsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 授信申请：收入证明
 */
public class CreditIncomeInfoItemBean implements Parcelable {

    //收入来源
    private String incomeSource;
    //说明
    private String explanation;
    //收入证明图片
    private List<String> revenueImgs = new ArrayList<>();
    //待删除的服务器收入证明图片
    private List<String> revenueFilesDelete = new ArrayList<>();

    public String getIncomeSource() {
        return incomeSource;
    }

    public void setIncomeSource(String incomeSource) {
        this.incomeSource = incomeSource;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public List<String> getRevenueImgs() {
        return revenueImgs;
    }

    public void setRevenueImgs(List<String> revenueImgs) {
        this.revenueImgs = revenueImgs;
    }

    /**
     * There is no setter, so entries are queued by adding to the returned list. That list starts
     * empty rather than null.
     */
    public List<String> getRevenueFilesDelete() {
        return revenueFilesDelete;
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

    public static final Creator<CreditIncomeInfoItemBean> CREATOR = new Creator<CreditIncomeInfoItemBean>() {
        @Override
        public CreditIncomeInfoItemBean createFromParcel(Parcel source) {
            // Reads back the single string that writeToParcel stored. The two must stay one write
            // and one read, or the parcel falls out of step.
            return GsonUtils.fromJsonStringToJsonObject(source.readString(), CreditIncomeInfoItemBean.class);
        }

        @Override
        public CreditIncomeInfoItemBean[] newArray(int size) {
            return new CreditIncomeInfoItemBean[size];
        }
    };
}
