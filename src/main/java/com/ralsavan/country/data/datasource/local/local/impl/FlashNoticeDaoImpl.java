/*
 * Keeps flash-sale reminders per user in a local SQLite table, one row per user and rule, storing
 * the rule id, its start date and the full rule as JSON. addNotice toggles a row and
 * checkNoticeResultModel reports whether it is present, both as a NoticeAddResultModel: the first
 * value is 0 when the local operation failed, and the second says whether the reminder is now set.
 * getAddedNotice reads the rows back as adapter items. The toggle and the query both use exists
 * for the presence check.
 */
package com.ralsavan.country.data.datasource.local.local.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.NoticeAddResultModel;
import com.ralsavan.country.data.bean.model.RushBuyHomeResultBean;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.framework.util.UIUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;

/**
 * 本地保存的闪购提醒（SQLite）：按用户保存已设置提醒的闪购商品
 */
public class FlashNoticeDaoImpl {

    private static final String TABLE = "flash_notice";

    /**
     * Built with the application context; SQLiteOpenHelper creates the database file on the first
     * getWritableDatabase or getReadableDatabase call.
     */
    private final NoticeDbHelper mDbHelper = new NoticeDbHelper(UIUtils.getApplicationContext());

    /**
     * 切换提醒：未添加则添加（status 1），已添加则取消（status 0）；code为0表示本地操作失败
     */
    public NoticeAddResultModel addNotice(RushBuyHomeResultBean.RushBuyRuleListBean rule, long userId) {
        // Rule ids are stored as text in rule_id, so every lookup must pass the same
        // String.valueOf form of the id.
        String ruleId = String.valueOf(rule.getId());
        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            // Toggle example: the first call for rule 42 inserts a row and returns (1, 1); a
            // second call finds the row, deletes it and returns (1, 0).
            if (exists(db, ruleId, userId)) {
                db.delete(TABLE, "user_id = ? AND rule_id = ?", new String[]{String.valueOf(userId), ruleId});
                return new NoticeAddResultModel(1, 0);
            }
            ContentValues values = new ContentValues();
            values.put("user_id", userId);
            values.put("rule_id", ruleId);
            values.put("start_date", rule.getStartDate());
            // The whole rule is kept as JSON so getAddedNotice can rebuild it locally; start_date
            // is copied into its own column only for sorting.
            values.put("data", GsonUtils.fromJsonObjectToJsonString(rule));
            // SQLiteDatabase.insert returns -1 on error, and that becomes code 0.
            if (db.insert(TABLE, null, values) == -1) {
                return new NoticeAddResultModel(0, 0);
            }
            return new NoticeAddResultModel(1, 1);
        } catch (SQLException e) {
            return new NoticeAddResultModel(0, 0);
        }
    }

    /**
     * 查询该闪购是否已添加提醒：status 1已添加，0未添加
     */
    public NoticeAddResultModel checkNoticeResultModel(String ruleId, long userId) {
        try {
            // Returns code 1 with status 1 when the row exists and status 0 when it does not; code
            // 0 appears only if SQLite throws.
            return new NoticeAddResultModel(1, exists(mDbHelper.getReadableDatabase(), ruleId, userId) ? 1 : 0);
        } catch (SQLException e) {
            return new NoticeAddResultModel(0, 0);
        }
    }

    /**
     * 用户已添加的提醒，按开始时间排序
     */
    public Observable<List<BaseAdapterItem>> getAddedNotice(final long userId) {
        // fromCallable defers the query until subscription, and an exception thrown here reaches
        // the subscriber as onError.
        return Observable.fromCallable(new Callable<List<BaseAdapterItem>>() {
            @Override
            public List<BaseAdapterItem> call() {
                List<BaseAdapterItem> items = new ArrayList<>();
                // Only the JSON column is read; start_date ASC sorts the stored text values.
                Cursor cursor = mDbHelper.getReadableDatabase().query(TABLE, new String[]{"data"},
                        "user_id = ?", new String[]{String.valueOf(userId)}, null, null, "start_date ASC");
                try {
                    while (cursor.moveToNext()) {
                        FlashNoticeItem item = new FlashNoticeItem();
                        item.rushBuyRule = GsonUtils.fromJsonStringToJsonObject(cursor.getString(0),
                                RushBuyHomeResultBean.RushBuyRuleListBean.class);
                        // position is the 0-based index in the returned list, so the third row
                        // read gets 2.
                        item.position = items.size();
                        items.add(item);
                    }
                } finally {
                    cursor.close();
                }
                return items;
            }
        });
    }

    /**
     * Takes the database handle so addNotice can reuse its writable one; moveToFirst is true only
     * when a matching row exists.
     */
    private boolean exists(SQLiteDatabase db, String ruleId, long userId) {
        Cursor cursor = db.query(TABLE, new String[]{"_id"}, "user_id = ? AND rule_id = ?",
                new String[]{String.valueOf(userId), ruleId}, null, null, null);
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    /**
     * 提醒列表中的一条：已添加提醒的闪购商品
     */
    public static class FlashNoticeItem extends BaseAdapterItem {
        public RushBuyHomeResultBean.RushBuyRuleListBean rushBuyRule;
    }

    private static class NoticeDbHelper extends SQLiteOpenHelper {

        NoticeDbHelper(Context context) {
            super(context, "flash_notice.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // UNIQUE (user_id, rule_id) allows at most one reminder per user and rule at the
            // database level, which backs the toggle in addNotice.
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, user_id INTEGER NOT NULL, "
                    + "rule_id TEXT NOT NULL, start_date TEXT, data TEXT NOT NULL, UNIQUE (user_id, rule_id))");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
