/*
 * Posts a flash-sale reminder notification when a broadcast arrives, using the optional
 * "goodsName" extra in the text. It creates the notification channel on Android O and later, and
 * attaches a tap action that opens the app's launch activity when one exists. It uses the app
 * icon, or a system reminder icon if the app has none. The default notification sound is added
 * only when the voice-reminder preference is on.
 */
package com.ralsavan.country.presentation.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;

import com.ralsavan.country.framework.util.SharedPreferencesUtils;

/**
 * 闪购开始提醒：闹钟到时（开始前5分钟）收到广播，发出通知，点击通知打开应用
 */
public class FlashNoticeReceiver extends BroadcastReceiver {

    private static final String CHANNEL_ID = "flash_sale_notice";

    @Override
    public void onReceive(Context context, Intent intent) {
        // May be null. The text then omits the name, and the notification id falls back to 0.
        String goodsName = intent.getStringExtra("goodsName");
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        // Channels exist only from O onward. Recreating an existing channel with the same id is a
        // no-op, so calling this on every broadcast is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Flash sale",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // No tap action is attached when the package has no launch intent. FLAG_IMMUTABLE is
        // required for PendingIntents on Android 12 and later.
        PendingIntent contentIntent = launch == null ? null : PendingIntent.getActivity(context, 0, launch,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // An icon value of 0 means the application declares no icon, so the platform reminder
        // drawable is used instead.
        int icon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon
                : android.R.drawable.ic_popup_reminder;

        // The channel-id constructor exists only on O and later; older releases use the deprecated
        // single-argument form.
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, CHANNEL_ID) : new Notification.Builder(context);
        builder.setSmallIcon(icon)
                .setContentTitle("Flash sale is about to start")
                .setContentText((goodsName == null ? "" : goodsName + " ") + "starts in 5 minutes.")
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis());
        if (contentIntent != null) {
            builder.setContentIntent(contentIntent);
        }
        //开启声音提醒时播放默认提示音
        if (SharedPreferencesUtils.getIsVoiceReminder()) {
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        }
        // The id comes from the goods name's hash, so a second reminder for the same name replaces
        // the first. Reminders for different names stack, and all nameless reminders share id 0.
        manager.notify(goodsName == null ? 0 : goodsName.hashCode(), builder.build());
    }
}
