/*
 * Rounds and discounts amounts given as decimal strings using BigDecimal, and returns them in
 * plain notation without exponents.
 */
package com.ralsavan.country.framework.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额计算：折扣价、四舍五入
 */
public class BigDecimalUtils {

    //四舍五入到整数
    public static String getRoundHalf(String value) {
        // Surrounding spaces are trimmed, and a non-numeric string throws NumberFormatException.
        // Example: "2.5" gives "3".
        return new BigDecimal(value.trim()).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }

    //四舍五入保留两位小数
    public static String getRoundHalf2(String value) {
        return new BigDecimal(value.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 折扣价：price × (100 - discount) / 100，discount为折扣百分比（0表示不打折）
     */
    public static String getDiscountPrice(String price, double discount) {
        // Example: price "200" with discount 15 gives 200 × 85 / 100 = "170.00". Only the division
        // rounds, to two places half up.
        return new BigDecimal(price.trim())
                .multiply(new BigDecimal(100).subtract(BigDecimal.valueOf(discount)))
                .divide(new BigDecimal(100), 2, RoundingMode.HALF_UP)
                .toPlainString();
    }
}
