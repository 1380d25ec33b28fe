/*
 * Adapter row that wraps one supplier's order-make summary so the footer view can read its amounts
 * and coupons.
 */
package com.ralsavan.country.data.bean.model;

import com.ralsavan.country.data.bean.BaseAdapterItem;

/**
 * 下单页中一个供应商的页脚（小计、运费、优惠券、合计）
 */
public class OrderMakeFooterModel extends BaseAdapterItem {

    public OrderMakeInfoBySupplierModel orderMakeInfoBySupplierModel;

    public OrderMakeInfoBySupplierModel getOrderMakeInfoBySupplierModel() {
        return orderMakeInfoBySupplierModel;
    }
}
