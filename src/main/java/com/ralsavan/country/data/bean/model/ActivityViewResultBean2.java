/*
 * Read-only result for one activity's detail, adding the English name, cover image address and
 * introduction text to BaseResultBean's status fields.
 */
package com.ralsavan.country.data.bean.model;

/**
 * 活动详情
 */
public class ActivityViewResultBean2 extends BaseResultBean {

    private String activityNameEn;
    //活动封面（英文）
    private String coverUrlEn;
    //活动介绍（英文）
    private String contentEn;

    public String getActivityNameEn() {
        return activityNameEn;
    }

    public String getCoverUrlEn() {
        return coverUrlEn;
    }

    public String getContentEn() {
        return contentEn;
    }
}
