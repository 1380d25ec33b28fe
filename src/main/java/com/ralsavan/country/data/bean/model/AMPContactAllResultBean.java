/*
 * Server list of AMP team contacts, used for the all, first-level and second-level views. Each
 * UsersBean may hold its own child users, so one result can form a tree. UsersBean moves between
 * Android components by writing itself as one JSON string with GsonUtils and parsing that string
 * back. The nested childs travel inside that same string.
 */
package com.ralsavan.country.data.bean.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralsavan.country.framework.util.GsonUtils;

import java.util.List;

/**
 * AMP团队联系人（全部、一级、二级）
 */
public class AMPContactAllResultBean extends BaseResultBean {

    private List<UsersBean> users;

    public List<UsersBean> getUsers() {
        return users;
    }

    /**
     * Replaces the list reference, so the caller's list becomes the one this bean holds.
     */
    public void setUsers(List<UsersBean> users) {
        this.users = users;
    }

    /**
     * Parcelable through JSON rather than field by field, so a field added later is carried
     * without changing writeToParcel.
     */
    public static class UsersBean implements Parcelable {
        private long id;
        private String userName;
        private String firstName;
        private String lastName;
        private String logoUrl;
        private String createTime;
        private int orderCount;
        //1表示是AMP
        private int isAmp;
        //下级联系人
        private List<UsersBean> childs;

        public long getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public int getIsAmp() {
            return isAmp;
        }

        public List<UsersBean> getChilds() {
            return childs;
        }

        //以JSON写入Parcel
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes exactly one string and ignores flags. createFromParcel must read exactly one
            // string back, in the same order.
            dest.writeString(GsonUtils.fromJsonObjectToJsonString(this));
        }

        @Override
        public int describeContents() {
            // 0 because no file descriptors are written.
            return 0;
        }

        public static final Creator<UsersBean> CREATOR = new Creator<UsersBean>() {
            @Override
            public UsersBean createFromParcel(Parcel source) {
                // Rebuilds the user, children included, from the one JSON string written above.
                return GsonUtils.fromJsonStringToJsonObject(source.readString(), UsersBean.class);
            }

            @Override
            public UsersBean[] newArray(int size) {
                // Returns an array of the given size with every slot null.
                return new UsersBean[size];
            }
        };
    }
}
