/*
 * UI helpers built around the application instance. They offer a main-looper Handler for posting,
 * delaying and removing tasks from any thread, dp/px conversion from display density, screen size
 * and toasts. There are also helpers to dim and restore an activity window and to stop an
 * alarm-driven service.
 */
package com.ralsavan.country.framework.util;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.Toast;

import com.ralsavan.country.framework.FrameApplication;

/**
 * UI相关工具：主线程任务、尺寸、资源
 */
public class UIUtils {

    /**
     * Bound to the main looper when the class loads, so posted tasks run on the UI thread
     * whichever thread posts them; UseCaseHandler relies on this.
     */
    private static final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static Context getApplicationContext() {
        return FrameApplication.getInstance();
    }

    public static String getString(int resId) {
        return getApplicationContext().getString(resId);
    }

    //把任务交给主线程执行
    public static void postTask(Runnable task) {
        mMainHandler.post(task);
    }

    public static int dip2px(float dip) {
        float density = getApplicationContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest value. Example: 10 dp at density
        // 2.75 is 27.5 + 0.5 = 28 px.
        return (int) (dip * density + 0.5f);
    }

    //延时把任务交给主线程执行
    public static void postTask(Runnable task, long delayMillis) {
        mMainHandler.postDelayed(task, delayMillis);
    }

    //取消还没执行的主线程任务
    public static void removeTask(Runnable task) {
        // Removes only pending posts of this same Runnable object, so the caller must keep the
        // reference it passed to postTask.
        mMainHandler.removeCallbacks(task);
    }

    public static int dip2px(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }

    public static int px2dip(float px) {
        float density = getApplicationContext().getResources().getDisplayMetrics().density;
        // Example: 28 px at density 2.75 is 10.18 + 0.5, cast to 10 dp.
        return (int) (px / density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return getApplicationContext().getResources().getDisplayMetrics().heightPixels;
    }

    public static void makeToast(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    //弹窗显示时把窗口调暗
    public static void setBackgroundDefaultAlph(Activity activity) {
        setBackgroundAlpha(activity, 0.5f);
    }

    //弹窗关闭时恢复窗口亮度
    public static void resetBackgroundDefaultAlph(Activity activity) {
        setBackgroundAlpha(activity, 1f);
    }

    private static void setBackgroundAlpha(Activity activity, float alpha) {
        // Window alpha 0.5 makes the whole window half transparent, and 1 restores it. The changed
        // params take effect only once passed back through setAttributes.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    //停止由AlarmManager定时启动的轮询服务
    public static void stopPollingService(Context context, Class<?> cls, String action) {
        Intent intent = new Intent(context, cls);
        intent.setAction(action);
        // cancel removes alarms whose PendingIntent matches this one, so the scheduling code must
        // have used request code 0 and the same class and action.
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (manager != null) {
            manager.cancel(pendingIntent);
        }
        // Also stops a service that is already running, because cancelling the alarm only prevents
        // future starts.
        context.stopService(intent);
    }
}
