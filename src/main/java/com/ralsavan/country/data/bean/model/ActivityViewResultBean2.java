package com.ralsavan.country.data.bean.model;

/**
 * 活动详情
 */
public class ActivityViewResultBean2 extends BaseResultBean {
}
