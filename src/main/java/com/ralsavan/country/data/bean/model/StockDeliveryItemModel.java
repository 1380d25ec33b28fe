/*
 * Read-only record of one delivery note, holding a numeric id, a logistics notice code and the
 * sender's name, all exposed through getters only.
 */
package com.ralsavan.country.data.bean.model;

/**
 * 出库单
 */
public class StockDeliveryItemModel {

    private long id;
    private String logisticsNoticeCode;
    private String senderUserName;

    public long getId() {
        return id;
    }

    public String getLogisticsNoticeCode() {
        return logisticsNoticeCode;
    }

    public String getSenderUserName() {
        return senderUserName;
    }
}
