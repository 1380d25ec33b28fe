/*
 * Coupon action message. Each constructor fills the type and only one payload: a coupon id or the
 * order footer model.
 */
package com.ralsavan.country.data.bean.model.message;

import com.ralsavan.country.data.bean.model.OrderMakeFooterModel;

/**
 * 优惠券操作消息：type 1 领取优惠券，type 2 下单页选中了优惠券，type 4 需要登录
 */
public class MessageCouponsOpt {

    public int type;
    /**
     * Stays 0 when the footer-model constructor is used.
     */
    public int couponId;
    /**
     * type 2 时选择了优惠券的下单页脚
     */
    public OrderMakeFooterModel orderMakeFooterModel;

    /**
     * Leaves orderMakeFooterModel null.
     */
    public MessageCouponsOpt(int type, int couponId) {
        this.type = type;
        this.couponId = couponId;
    }

    /**
     * Leaves couponId at 0, so receivers must read the field that matches the type.
     */
    public MessageCouponsOpt(int type, OrderMakeFooterModel orderMakeFooterModel) {
        this.type = type;
        this.orderMakeFooterModel = orderMakeFooterModel;
    }
}
