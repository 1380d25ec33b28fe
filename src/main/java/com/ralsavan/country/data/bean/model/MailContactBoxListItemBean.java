/*
 * Holds one message's sender, recipient, subject, body and creation time. It moves between Android
 * components as a Parcelable carried as a single JSON string.
 */
package com.ralsavan.country.data.bean.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralsavan.country.framework.util.GsonUtils;

/**
 * 站内信列表中的一封信；回复时整体作为请求 body，content 换成回复内容
 */
public class MailContactBoxListItemBean implements Parcelable {

    /**
     * id and fromUserId have no accessors, so they are filled only by JSON deserialization and
     * leave only through JSON serialization, as in writeToParcel.
     */
    private long id;
    private long fromUserId;
    private String fromUserName;
    private String subject;
    private String content;
    private String toUserName;
    private String createTime;

    public String getFromUserName() {
        return fromUserName;
    }

    public String getSubject() {
        return subject;
    }

    public String getContent() {
        return content;
    }

    public String getToUserName() {
        return toUserName;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * This is the only setter, so replacing content leaves every other field exactly as it was
     * received.
     */
    public void setContent(String content) {
        this.content = content;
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

    public static final Creator<MailContactBoxListItemBean> CREATOR = new Creator<MailContactBoxListItemBean>() {
        @Override
        public MailContactBoxListItemBean createFromParcel(Parcel source) {
            return GsonUtils.fromJsonStringToJsonObject(source.readString(), MailContactBoxListItemBean.class);
        }

        @Override
        public MailContactBoxListItemBean[] newArray(int size) {
            return new MailContactBoxListItemBean[size];
        }
    };
}
