/*
 * Carries ADP application data between screens and marks whether it is a repeat application. It
 * implements Parcelable by writing the whole object as one Gson JSON string and rebuilding a new
 * instance from that string, so both nested beans travel in their JSON form. Static helpers check
 * and cast an untyped object.
 */
package com.ralsavan.country.data.bean.model.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralsavan.country.data.bean.model.ADPReApplyInfoResultBean;
import com.ralsavan.country.data.bean.model.ADPToApplyInfoResultBean;
import com.ralsavan.country.framework.util.GsonUtils;

/**
 * 传给 ADP 申请表单的申请信息；可放入 Bundle 保存
 */
public class MessageToADPApplyInfo implements Parcelable {

    /**
     * 是否为重新申请
     */
    public boolean isReApply;
    public ADPToApplyInfoResultBean adpToApplyInfoResultBean;
    /**
     * 重新申请时上一次提交的资料
     */
    public ADPReApplyInfoResultBean adpReApplyInfoResultBean;

    public MessageToADPApplyInfo() {
    }

    /**
     * Use this check before transformToCurrentType, because that cast throws ClassCastException
     * for any other non-null type.
     */
    public static boolean isCurrentType(Object o) {
        return o instanceof MessageToADPApplyInfo;
    }

    public static MessageToADPApplyInfo transformToCurrentType(Object o) {
        return (MessageToADPApplyInfo) o;
    }

    //以JSON写入Parcel
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds this one string and nothing else, so createFromParcel must read exactly
        // one string back.
        dest.writeString(GsonUtils.fromJsonObjectToJsonString(this));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MessageToADPApplyInfo> CREATOR = new Creator<MessageToADPApplyInfo>() {
        @Override
        public MessageToADPApplyInfo createFromParcel(Parcel source) {
            // Gson builds a fresh instance from the string, so the isReApply flag and both beans
            // come back as separate copies.
            return GsonUtils.fromJsonStringToJsonObject(source.readString(), MessageToADPApplyInfo.class);
        }

        @Override
        public MessageToADPApplyInfo[] newArray(int size) {
            return new MessageToADPApplyInfo[size];
        }
    };
}
