package com.ralsavan.country.data.bean.entity;

/**
 * 下单信息结果实体，由OrderMakeMapper转为OrderMakeInfoResultModel
 */
public class OrderMakeInfoResultEntity extends BaseResultEntity {
}
