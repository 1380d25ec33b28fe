/*
 * Result of claiming a coupon; statusCode holds the outcome beside the inherited base result
 * fields.
 */
package com.ralsavan.country.data.bean.entity;

import com.ralsavan.country.data.bean.model.BaseResultBean;

/**
 * 领取优惠券的结果
 */
public class GetCouponResultBean extends BaseResultBean {

    private int statusCode;//1领取成功

    public int getStatusCode() {
        return statusCode;
    }
}
