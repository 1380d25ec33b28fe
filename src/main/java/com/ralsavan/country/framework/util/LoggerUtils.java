/*
 * Sends debug and error messages to android.util.Log, either through an instance that keeps one
 * tag or through static methods that take the tag each time.
 */
package com.ralsavan.country.framework.util;

import android.util.Log;

/**
 * 日志工具
 */
public class LoggerUtils {

    private final String mTag;

    /**
     * Private, so instances come only from newInstance.
     */
    private LoggerUtils(String tag) {
        mTag = tag;
    }

    public static LoggerUtils newInstance(String tag) {
        return new LoggerUtils(tag);
    }

    public void d(String msg) {
        Log.d(mTag, msg);
    }

    public void e(String msg) {
        Log.e(mTag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
