/*
 * Parsed result with read-only getters. Left unset by the parser, the supplier list and the
 * default address both read as null, so callers check each before use.
 */
package com.ralsavan.country.data.bean.model;

import java.util.List;

/**
 * 下单页信息（立即购买 / 购物车结算）：按供应商分组的金额和默认收货地址（没有时为null）
 */
public class OrderMakeInfoResultModel extends BaseResultBean {

    private List<OrderMakeInfoBySupplierModel> supplierList;
    private AddressListResultBean.AddressListBean defaultAddress;

    public List<OrderMakeInfoBySupplierModel> getSupplierList() {
        return supplierList;
    }

    public AddressListResultBean.AddressListBean getDefaultAddress() {
        return defaultAddress;
    }
}
