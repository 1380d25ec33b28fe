/*
 * Converts between objects and JSON with Gson. It uses one shared compact instance and builds a
 * pretty-printing instance only when indented output is requested.
 */
package com.ralsavan.country.framework.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

/**
 * Gson工具：JSON与对象互转
 */
public class GsonUtils {

    /**
     * Gson instances are thread-safe, so one static instance serves all callers.
     */
    private static final Gson mGson = new Gson();

    public static <T> T fromJsonStringToJsonObject(String json, Class<T> clazz) {
        return mGson.fromJson(json, clazz);
    }

    public static String fromJsonObjectToJsonString(Object object) {
        return mGson.toJson(object);
    }

    //prettyPrinting为true时输出带缩进的JSON
    public static String fromJsonObjectToJsonString(Object object, boolean prettyPrinting) {
        return prettyPrinting ? new GsonBuilder().setPrettyPrinting().create().toJson(object) : mGson.toJson(object);
    }

    //格式化JSON用于日志
    public static String formatJson(String json) {
        // Parses into a JsonElement tree first, so any JSON text can be re-indented, not only a
        // mapped bean. Malformed input throws a JsonParseException.
        return new GsonBuilder().setPrettyPrinting().create().toJson(JsonParser.parseString(json));
    }
}
