/*
 * Server list of activities for the AMP home page, each with an id and an English cover image
 * address.
 */
package com.ralsavan.country.data.bean.model;

import java.util.List;

/**
 * AMP首页活动列表
 */
public class AMPActivityListResultBean extends BaseResultBean {

    private List<ActivityListBean> activityList;

    public List<ActivityListBean> getActivityList() {
        return activityList;
    }

    public static class ActivityListBean {
        /**
         * An int id, while most other ids in these beans are long.
         */
        private int id;
        //活动封面（英文）
        private String coverUrlEn;

        public int getId() {
            return id;
        }

        public String getCoverUrlEn() {
            return coverUrlEn;
        }
    }
}
