/*
 * Two flash-sale phases, each carrying the lowercase string that toString returns for use as the
 * API parameter.
 */
package com.ralsavan.country.common;

/**
 * 闪购活动类型：进行中/即将开始，toString()即接口参数值
 */
public enum FlashSaleType {
    ONGOING("ongoing"),
    UPCOMING("upcoming");

    private final String type;

    FlashSaleType(String type) {
        this.type = type;
    }

    /**
     * String concatenation therefore yields "ongoing" or "upcoming", while name() still gives the
     * constant name.
     */
    @Override
    public String toString() {
        return type;
    }
}
