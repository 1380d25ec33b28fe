package com.ralsavan.country.data.bean.model;

/**
 * 只含code、message的结果
 */
public class BaseResultModel extends BaseResultBean {
}
