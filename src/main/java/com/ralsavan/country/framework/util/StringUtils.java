/*
 * Null-tolerant string checks and conversions, resource strings from the application context,
 * character filtering and money formatting.
 */
package com.ralsavan.country.framework.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 字符串工具
 */
public class StringUtils {

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    public static boolean isNotEmpty(String s) {
        return !TextUtils.isEmpty(s);
    }

    public static boolean isNotBlank(String s) {
        // Unlike isNotEmpty, a string of only spaces counts as blank here.
        return s != null && s.trim().length() > 0;
    }

    //null显示为空串
    public static String getString(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    public static String replaceEmpty(String s) {
        return s == null ? "" : s;
    }

    //没有参数时返回资源原文（调用方自己再 String.format）
    public static String getResourceString(int resId, Object... args) {
        // With no args, the raw resource text comes back with any format specifiers untouched.
        // With args, Context.getString fills them in.
        return args.length == 0 ? UIUtils.getApplicationContext().getString(resId) : UIUtils.getApplicationContext().getString(resId, args);
    }

    //把除字母数字外的字符替换为replacement
    public static String replaceAllSpecialChars1(String s, String replacement) {
        // Each character outside ASCII letters and digits is replaced on its own, including
        // accented letters. Example: "a-b c" with "_" gives "a_b_c".
        return s.replaceAll("[^A-Za-z0-9]", replacement);
    }

    //金额格式化：千分位，两位小数
    public static String numberFormat(String number) {
        if (TextUtils.isEmpty(number)) {
            return "0.00";
        }
        try {
            // Example: "1234567.891" gives "1,234,567.89". DecimalFormat rounds HALF_EVEN by
            // default, and the grouping and decimal signs follow the default locale.
            return new DecimalFormat("#,##0.00").format(new BigDecimal(number.trim()));
        } catch (NumberFormatException e) {
            // Non-numeric text comes back unchanged rather than formatted.
            return number;
        }
    }
}
