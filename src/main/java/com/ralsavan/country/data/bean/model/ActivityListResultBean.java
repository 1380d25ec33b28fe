/*
 * Result of an activity list request: BaseResultBean's status fields plus a list of ActivitysBean
 * entries, each holding an English name, an address and several time strings. No setters exist, so
 * the class gives no way to build or change an entry in code.
 */
package com.ralsavan.country.data.bean.model;

import java.util.List;

/**
 * 活动列表
 */
public class ActivityListResultBean extends BaseResultBean {

    private List<ActivitysBean> activitys;

    /**
     * Returns null, not an empty list, when the field was never filled, since Java leaves an
     * unassigned reference field null; check it before iterating.
     */
    public List<ActivitysBean> getActivitys() {
        return activitys;
    }

    /**
     * One activity; every time field is kept as the raw string received, with no parsing, ordering
     * or time-zone handling in this class.
     */
    public static class ActivitysBean {
        private String activityNameEn;
        private String createTime;
        //1表示长期有效
        private int isAlwaysValid;
        private String enrollStartTime;
        private String enrollEndTime;
        private String activityStartTime;
        private String activityEndTime;
        private String addressEn;

        public String getActivityNameEn() {
            return activityNameEn;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getIsAlwaysValid() {
            return isAlwaysValid;
        }

        public String getEnrollStartTime() {
            return enrollStartTime;
        }

        public String getEnrollEndTime() {
            return enrollEndTime;
        }

        public String getActivityStartTime() {
            return activityStartTime;
        }

        public String getActivityEndTime() {
            return activityEndTime;
        }

        public String getAddressEn() {
            return addressEn;
        }
    }
}
