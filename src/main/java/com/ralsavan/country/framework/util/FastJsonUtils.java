package com.ralsavan.country.framework.util;

import com.alibaba.fastjson.JSON;

/**
 * FastJson工具
 */
public class FastJsonUtils {

    public static String convertDataToJsonString(Object data) {
        return JSON.toJSONString(data);
    }
}
