/*
 * Thin wrappers over fastjson's JSON class that turn objects into JSON text and parse text back
 * into a given class.
 */
package com.ralsavan.country.framework.util;

import com.alibaba.fastjson.JSON;

/**
 * FastJson工具
 */
public class FastJsonUtils {

    public static String convertDataToJsonString(Object data) {
        return JSON.toJSONString(data);
    }

    //把JSON字符串解析为clazz类型的对象
    public static <T> T getSingleBean(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }
}
