package com.ralsavan.country.data.bean.model.message;

/**
 * 供应商 / 分销商申请流程的操作消息：0 关闭
 */
public class MessageSupplierDistributorOption {

    public int option;
}
