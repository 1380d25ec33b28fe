/*
 * Holds the AMP apply page result, a single data object on top of BaseResultBean. It passes
 * through a Parcel as one GsonUtils string, which CREATOR hands back to GsonUtils with this class
 * to rebuild the bean.
 */
package com.ralsavan.country.data.bean.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.ralsavan.country.framework.util.GsonUtils;

/**
 * AMP申请页数据
 */
public class ToAMPApplyResultBean extends BaseResultBean implements Parcelable {

    /**
     * No setter exists in this class, so the value comes only from how the bean is built
     * elsewhere, and it is null until then.
     */
    private AMPDataBean data;

    public AMPDataBean getData() {
        return data;
    }

    //以JSON写入Parcel
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Exactly one string goes in here, matching the single readString in CREATOR.
        dest.writeString(GsonUtils.fromJsonObjectToJsonString(this));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ToAMPApplyResultBean> CREATOR = new Creator<ToAMPApplyResultBean>() {
        @Override
        public ToAMPApplyResultBean createFromParcel(Parcel source) {
            // Reads the one string written by writeToParcel; any extra write or read on either
            // side would shift the parcel and break the rebuild.
            return GsonUtils.fromJsonStringToJsonObject(source.readString(), ToAMPApplyResultBean.class);
        }

        @Override
        public ToAMPApplyResultBean[] newArray(int size) {
            return new ToAMPApplyResultBean[size];
        }
    };
}
