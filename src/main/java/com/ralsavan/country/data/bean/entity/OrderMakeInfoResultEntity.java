/*
 * Response entity whose two fields have no accessors; the supplier groups and default address are
 * read through OrderMakeMapper.
 */
package com.ralsavan.country.data.bean.entity;

import com.ralsavan.country.data.bean.model.AddressListResultBean;
import com.ralsavan.country.data.bean.model.OrderMakeInfoBySupplierModel;

import java.util.List;

/**
 * 下单信息结果实体，由OrderMakeMapper转为OrderMakeInfoResultModel：按供应商分组的金额和默认收货地址
 */
public class OrderMakeInfoResultEntity extends BaseResultEntity {

    private List<OrderMakeInfoBySupplierModel> supplierList;
    /**
     * Uses the address list model's entry type, so it has the same shape as a saved address.
     */
    private AddressListResultBean.AddressListBean defaultAddress;
}
