package com.ralsavan.country.data.bean.model;

/**
 * 购物车结算的请求参数；每个字段作为请求 body 的一项
 */
public class OrderCartMakeParamModel {
}
