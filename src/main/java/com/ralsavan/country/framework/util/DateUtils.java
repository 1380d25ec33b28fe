/*
 * Converts between date strings and millisecond timestamps with SimpleDateFormat under Locale.US.
 * It also computes a reminder time five minutes before a date and splits a second count into day,
 * hour, minute and second. A new formatter is built on every call.
 */
package com.ralsavan.country.framework.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 日期工具：日期字符串与时间戳互转、倒计时拆分
 */
public class DateUtils {

    public static final String DATE_FORMAT_DEFAULT = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_FORMAT_YEAR_MONTH_DAY = "yyyy-MM-dd";

    //提前提醒的时间：5分钟
    private static final long FIVE_MINUTES = 5 * 60 * 1000L;

    //日期字符串转时间戳，解析失败返回0
    public static long getString2long(String date, String format) {
        if (date == null) {
            return 0;
        }
        try {
            // No time zone is set, so the device default zone applies here and in getLong2String.
            return new SimpleDateFormat(format, Locale.US).parse(date).getTime();
        } catch (ParseException e) {
            // 0 is also the failure value, so a failed parse can't be told apart from the epoch.
            return 0;
        }
    }

    //时间戳转日期字符串
    public static String getLong2String(long time, String format) {
        return new SimpleDateFormat(format, Locale.US).format(new Date(time));
    }

    //解析"yyyy-MM-dd HH:mm:ss"格式的日期，解析失败返回null
    public static Date getDate(String date) {
        try {
            return new SimpleDateFormat(DATE_FORMAT_DEFAULT, Locale.US).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date getNowDate() {
        return new Date();
    }

    //活动开始前5分钟的时间戳
    public static long getFiveMinutesLeave(String date, String format) {
        // A failed parse gives 0 − 300000, a negative timestamp, rather than an error.
        return getString2long(date, format) - FIVE_MINUTES;
    }

    /**
     * 把剩余秒数拆分为天、时、分、秒：KEY_DAY、KEY_HOUR、KEY_MIN、KEY_SECOND
     */
    public static Map<String, Integer> timeTranform(long seconds) {
        // Negative input is clamped, so an expired countdown shows all zeros.
        if (seconds < 0) {
            seconds = 0;
        }
        Map<String, Integer> map = new HashMap<>();
        // Example: 90061 seconds gives 1 day, 1 hour, 1 minute and 1 second.
        map.put("KEY_DAY", (int) (seconds / (24 * 3600)));
        map.put("KEY_HOUR", (int) (seconds % (24 * 3600) / 3600));
        map.put("KEY_MIN", (int) (seconds % 3600 / 60));
        map.put("KEY_SECOND", (int) (seconds % 60));
        return map;
    }
}
