/*
 * Order origins, each mapped to a fixed integer code from 1 to 4 that getOriginType returns.
 */
package com.ralsavan.country.common;

/**
 * 订单来源
 */
public enum OrderOriginType {
    //普通下单
    ORDER_MAKE_NORMAL(1),
    //闪购下单
    ORDER_MAKE_FLASH_SALE(2),
    //AMP代客下单
    ORDER_BILL_AMP_NORMAL(3),
    //团购下单
    ORDER_BILL_GROUP_DEAL(4);

    private final int originType;

    OrderOriginType(int originType) {
        this.originType = originType;
    }

    /**
     * Use this code rather than ordinal(), which is one lower: ORDER_MAKE_NORMAL has ordinal 0 but
     * code 1.
     */
    public int getOriginType() {
        return originType;
    }
}
