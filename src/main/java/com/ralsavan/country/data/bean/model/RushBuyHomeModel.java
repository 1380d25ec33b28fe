/*
 * Home flash-module wrapper whose result object is created with it.
 */
package com.ralsavan.country.data.bean.model;

/**
 * 首页闪购模块数据
 */
public class RushBuyHomeModel {

    public RushBuyHomeResultBean flashModel = new RushBuyHomeResultBean();
}
