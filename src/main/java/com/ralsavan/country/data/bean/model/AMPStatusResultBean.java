/*
 * Server result of an AMP application query, holding a user type and the draft's audit status. It
 * is Parcelable through JSON: the whole result, inherited fields included as far as the JSON
 * covers them, is written as one string and parsed back. That lets it travel between Android
 * components without field-by-field code.
 */
package com.ralsavan.country.data.bean.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralsavan.country.framework.util.GsonUtils;

/**
 * AMP申请状态
 */
public class AMPStatusResultBean extends BaseResultBean implements Parcelable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int type code.
         */
        private int userType;
        //为空表示尚未申请
        private CompanyDraftBean companyDraft;

        public int getUserType() {
            return userType;
        }

        public CompanyDraftBean getCompanyDraft() {
            return companyDraft;
        }

        /**
         * Not Parcelable on its own; it travels inside the parent's JSON string.
         */
        public static class CompanyDraftBean {
            //审核状态：-1、0未完成
            private int auditStatus;

            public int getAuditStatus() {
                return auditStatus;
            }
        }
    }

    //以JSON写入Parcel
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes one string and ignores flags. CREATOR must read exactly one string back.
        dest.writeString(GsonUtils.fromJsonObjectToJsonString(this));
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    public static final Creator<AMPStatusResultBean> CREATOR = new Creator<AMPStatusResultBean>() {
        @Override
        public AMPStatusResultBean createFromParcel(Parcel source) {
            // Parses the one string written by writeToParcel into a new result.
            return GsonUtils.fromJsonStringToJsonObject(source.readString(), AMPStatusResultBean.class);
        }

        @Override
        public AMPStatusResultBean[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new AMPStatusResultBean[size];
        }
    };
}
