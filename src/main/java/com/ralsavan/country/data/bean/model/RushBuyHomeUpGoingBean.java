/*
 * Wraps one RushBuyHomeResultBean.DataBean, created up front so data starts non-null.
 */
package com.ralsavan.country.data.bean.model;

/**
 * 首页即将开始的闪购
 */
public class RushBuyHomeUpGoingBean {

    public RushBuyHomeResultBean.DataBean data = new RushBuyHomeResultBean.DataBean();
}
