/*
 * Reads and writes app-wide settings in the private SharedPreferences file named by
 * PREFERENCES_NAME, opened from the application instance on each call. Each getter has a fallback
 * for a key that was never written. Country name, code, unit and phone prefix fall back to
 * "Kenya", "KE", "KES" and "254", language to "en", time zone to "GMT+3" and voice reminder to
 * true. The API URL, mobile URL and logo fall back to null. Only the voice reminder setting has a
 * writer here.
 */
package com.ralsavan.country.framework.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralsavan.country.framework.FrameApplication;

/**
 * 应用设置：当前国家、语言等
 */
public class SharedPreferencesUtils {

    public static final String PREFERENCES_NAME = "TOAFRICA";

    public static final String KEY_COUNTRY_UNIT = "current_country_unit";
    public static final String KEY_COUNTRY_CODE = "current_country_code";
    public static final String KEY_COUNTRY_PHONE_PREFIX = "current_country_phone_prefix";
    public static final String KEY_COUNTRY_NAME = "current_country_name";
    //当前国家的接口根地址与手机版地址
    public static final String KEY_COUNTRY_URL_API = "current_country_url_api";
    public static final String KEY_COUNTRY_MOBILE_URL = "current_country_mobile_url";
    //当前国家的国旗图片地址
    public static final String KEY_COUNTRY_LOGO = "current_country_logo";

    public static SharedPreferences getSharedPreferences() {
        // The platform caches SharedPreferences per file name, so calling this each time reuses
        // the same object.
        return FrameApplication.getInstance().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static String getCurrentCountryUnit() {
        return getSharedPreferences().getString(KEY_COUNTRY_UNIT, "KES");
    }

    public static String getCurrentCountryCode() {
        return getSharedPreferences().getString(KEY_COUNTRY_CODE, "KE");
    }

    public static String getCurrentCountryPhonePrefix() {
        return getSharedPreferences().getString(KEY_COUNTRY_PHONE_PREFIX, "254");
    }

    public static String getCountryName() {
        return getSharedPreferences().getString(KEY_COUNTRY_NAME, "Kenya");
    }

    public static String getCurrentCountryUrlApi() {
        // Null here means no country API root has been saved yet.
        return getSharedPreferences().getString(KEY_COUNTRY_URL_API, null);
    }

    public static String getCurrentCountryMobileUrl() {
        return getSharedPreferences().getString(KEY_COUNTRY_MOBILE_URL, null);
    }

    public static String getCurrentCountryLogo() {
        return getSharedPreferences().getString(KEY_COUNTRY_LOGO, null);
    }

    public static String getCurrentLanguageCode() {
        // This key and the next two are literal strings, not public constants, so any code that
        // writes them must repeat the exact text.
        return getSharedPreferences().getString("current_language_code", "en");
    }

    public static String getTimeZone() {
        return getSharedPreferences().getString("time_zone", "GMT+3");
    }

    public static boolean getIsVoiceReminder() {
        return getSharedPreferences().getBoolean("is_voice_reminder", true);
    }

    public static void setIsVoiceReminder(boolean isVoiceReminder) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        getSharedPreferences().edit().putBoolean("is_voice_reminder", isVoiceReminder).apply();
    }
}
