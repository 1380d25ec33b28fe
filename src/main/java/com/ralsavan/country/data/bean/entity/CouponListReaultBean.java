/*
 * Coupon list response: the coupons arrive in dataList beside the base result fields inherited
 * from BaseResultBean.
 */
package com.ralsavan.country.data.bean.entity;

import com.ralsavan.country.data.bean.model.BaseResultBean;

import java.util.List;

/**
 * 优惠券列表
 */
public class CouponListReaultBean extends BaseResultBean {

    private List<CouponEntity> dataList;

    public List<CouponEntity> getDataList() {
        return dataList;
    }
}
