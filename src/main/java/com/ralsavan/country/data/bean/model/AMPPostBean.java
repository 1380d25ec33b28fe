package com.ralsavan.country.data.bean.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralsavan.country.framework.util.GsonUtils;

/**
 * AMP申请提交的数据
 */
public class AMPPostBean implements Parcelable {

    private CompanyDraftBean companyDraft = new CompanyDraftBean();

    public CompanyDraftBean getCompanyDraft() {
        return companyDraft;
    }

    public static class CompanyDraftBean {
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

    public static final Creator<AMPPostBean> CREATOR = new Creator<AMPPostBean>() {
        @Override
        public AMPPostBean createFromParcel(Parcel source) {
            return GsonUtils.fromJsonStringToJsonObject(source.readString(), AMPPostBean.class);
        }

        @Override
        public AMPPostBean[] newArray(int size) {
            return new AMPPostBean[size];
        }
    };
}
