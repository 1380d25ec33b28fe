package com.ralsavan.country.framework.bean;

/**
 * 银行/现金/支票付款结果
 */
public class PayMentResult extends BaseResultBean {
}
