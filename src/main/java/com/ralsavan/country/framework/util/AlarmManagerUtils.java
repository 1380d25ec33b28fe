/*
 * Schedules or cancels a wake-up broadcast through the system AlarmManager, using the id as the
 * PendingIntent request code.
 */
package com.ralsavan.country.framework.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * 闹钟定时：到时发送广播（如闪购开始提醒）
 */
public class AlarmManagerUtils {

    /**
     * 添加或取消定时广播
     *
     * @param id           闹钟标识（同一id的闹钟会被替换/取消）
     * @param triggerAt    触发时间戳
     * @param windowMillis 允许的触发时间窗口
     * @param intent       到时发送的广播
     * @param isAdd        true添加，false取消
     */
    public static void addAlarmBlock(long id, long triggerAt, long windowMillis, Intent intent, boolean isAdd) {
        Context context = UIUtils.getApplicationContext();
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (manager == null) {
            return;
        }
        // The id is cast to int, so ids beyond the int range wrap. The same request code with an
        // equal intent resolves to the same PendingIntent, which is how cancel and replacement
        // find the earlier alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, (int) id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (!isAdd) {
            manager.cancel(pendingIntent);
            return;
        }
        //已经过了提醒时间则不再添加
        if (triggerAt <= System.currentTimeMillis()) {
            return;
        }
        // RTC_WAKEUP uses wall-clock time and wakes the device. Delivery may fall anywhere from
        // triggerAt to triggerAt plus windowMillis.
        manager.setWindow(AlarmManager.RTC_WAKEUP, triggerAt, windowMillis, pendingIntent);
    }
}
