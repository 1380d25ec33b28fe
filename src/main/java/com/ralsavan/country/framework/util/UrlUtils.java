/*
 * Each helper adds one slash only when it is missing, so "api/" comes back unchanged and "api"
 * becomes "api/".
 */
package com.ralsavan.country.framework.util;

/**
 * 接口地址拼接：保证根地址以/结尾、接口路径以/开头
 */
public class UrlUtils {

    public static String endWithSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }

    public static String startWithSlash(String path) {
        return path.startsWith("/") ? path : "/" + path;
    }
}
