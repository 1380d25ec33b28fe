/*
 * Tells whether a string holds at least one character that String.trim would keep.
 */
package com.right.oa.util;

/**
 * 字符串判断
 */
public class StringUtils {

    //非null且去掉空白后不为空
    public static boolean isNotBlank(String s) {
        return s != null && s.trim().length() > 0;
    }
}
