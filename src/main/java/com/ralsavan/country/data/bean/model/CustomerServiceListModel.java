/*
 * Server response listing customer-service agents, each with an id, a display name and an avatar
 * URL; all fields are read-only.
 */
package com.ralsavan.country.data.bean.model;

import java.util.List;

/**
 * 客服列表
 */
public class CustomerServiceListModel extends BaseResultBean {

    /**
     * Has no initializer, so this is null until the response fills it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 一位客服
     */
    public static class DataBean {
        private long userId;
        private String userName;
        private String logoUrl;

        public long getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getLogoUrl() {
            return logoUrl;
        }
    }
}
