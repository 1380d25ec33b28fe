/*
 * Wraps one DataBean created eagerly, so a new instance has non-null data.
 */
package com.ralsavan.country.data.bean.model;

/**
 * 首页正在进行的闪购
 */
public class RushBuyHomeOnGoingBean {

    public RushBuyHomeResultBean.DataBean data = new RushBuyHomeResultBean.DataBean();
}
