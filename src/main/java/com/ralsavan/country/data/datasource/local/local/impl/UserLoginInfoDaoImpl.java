/*
 * Persists the login result as a JSON string in SQLite, one row per country code. Reads go through
 * getJson and saves go through saveJson, and every row is keyed by key(countryCode). The three
 * methods without a country delegate to their ByCountry versions, using the country name read from
 * SharedPreferencesUtils at call time. updateLoginPassword rewrites data.password inside the
 * stored JSON and writes the text back.
 */
package com.ralsavan.country.data.datasource.local.local.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralsavan.country.data.bean.model.ParseSingleUserInfoBean;
import com.ralsavan.country.data.datasource.IUserLoginInfoDao;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.framework.util.SharedPreferencesUtils;
import com.ralsavan.country.framework.util.UIUtils;

/**
 * 本地保存的登录用户（SQLite）：每个国家保存一个登录用户的完整登录结果（JSON）。
 * 不带国家参数的方法使用当前国家。写操作返回行id或受影响的行数，失败返回-1。
 */
public class UserLoginInfoDaoImpl implements IUserLoginInfoDao {

    private static final String TABLE = "user_login_info";

    private final LoginDbHelper mDbHelper = new LoginDbHelper(UIUtils.getApplicationContext());

    @Override
    public long saveLoginUserInfo(ParseSingleUserInfoBean loginUserInfo) {
        // The country is read on every call, so changing it in preferences changes which row these
        // three methods touch.
        return saveLoginUserInfoByCountry(loginUserInfo, SharedPreferencesUtils.getCountryName());
    }

    @Override
    public ParseSingleUserInfoBean getLoginUserInfo() {
        return getLoginUserInfoByCountry(SharedPreferencesUtils.getCountryName());
    }

    @Override
    public long removeLoginUserInfo() {
        return removeLoginUserInfoByCountry(SharedPreferencesUtils.getCountryName());
    }

    @Override
    public long saveLoginUserInfoByCountry(ParseSingleUserInfoBean loginUserInfo, String countryCode) {
        return saveJson(GsonUtils.fromJsonObjectToJsonString(loginUserInfo), countryCode);
    }

    @Override
    public ParseSingleUserInfoBean getLoginUserInfoByCountry(String countryCode) {
        String json = getJson(countryCode);
        // null means no row is stored for this country.
        return json == null ? null : GsonUtils.fromJsonStringToJsonObject(json, ParseSingleUserInfoBean.class);
    }

    @Override
    public long removeLoginUserInfoByCountry(String countryCode) {
        try {
            // Returns the number of rows deleted: 1 if a user was stored for the country, 0 if
            // not.
            return mDbHelper.getWritableDatabase().delete(TABLE, "country_code = ?", new String[]{key(countryCode)});
        } catch (SQLException e) {
            return -1;
        }
    }

    /**
     * 修改保存的登录密码（登录结果data中的password），没有保存的用户时返回0
     */
    @Override
    public long updateLoginPassword(String newPassword, String countryCode) {
        String json = getJson(countryCode);
        if (json == null) {
            return 0;
        }
        // Works on the raw JSON tree and changes one property, keeping the rest of the stored
        // structure. A malformed stored string makes parseString throw, and that is not mapped to
        // -1.
        JsonObject result = JsonParser.parseString(json).getAsJsonObject();
        // Without a data object there is nowhere to put the password, so nothing is written and 0
        // is returned.
        if (!result.has("data") || !result.get("data").isJsonObject()) {
            return 0;
        }
        // Example: {"data":{"password":"a"}} becomes {"data":{"password":"b"}}. addProperty also
        // adds password if data lacked it.
        result.getAsJsonObject("data").addProperty("password", newPassword);
        try {
            ContentValues values = new ContentValues();
            values.put("user_json", result.toString());
            // Returns the number of rows updated, 1 for the existing country row.
            return mDbHelper.getWritableDatabase().update(TABLE, values, "country_code = ?", new String[]{key(countryCode)});
        } catch (SQLException e) {
            return -1;
        }
    }

    private long saveJson(String json, String countryCode) {
        try {
            ContentValues values = new ContentValues();
            values.put("country_code", key(countryCode));
            values.put("user_json", json);
            // CONFLICT_REPLACE overwrites the existing row for the same country, so saving twice
            // leaves one row. Returns the new row id, or -1 if insertWithOnConflict fails.
            return mDbHelper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (SQLException e) {
            return -1;
        }
    }

    private String getJson(String countryCode) {
        // This is outside any try, so an SQLException while opening or querying reaches the
        // caller.
        Cursor cursor = mDbHelper.getReadableDatabase().query(TABLE, new String[]{"user_json"}, "country_code = ?",
                new String[]{key(countryCode)}, null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    private String key(String countryCode) {
        // null and an empty country code map to the same row.
        return countryCode == null ? "" : countryCode;
    }

    private static class LoginDbHelper extends SQLiteOpenHelper {

        LoginDbHelper(Context context) {
            super(context, "user_login_info.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // country_code as PRIMARY KEY limits storage to one user per country and triggers the
            // replacement in saveJson.
            db.execSQL("CREATE TABLE " + TABLE + " (country_code TEXT PRIMARY KEY, user_json TEXT NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
