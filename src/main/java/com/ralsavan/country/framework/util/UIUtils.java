package com.ralsavan.country.framework.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ralsavan.country.framework.FrameApplication;

/**
 * UI相关工具：主线程任务、尺寸、资源
 */
public class UIUtils {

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
        return (int) (dip * density + 0.5f);
    }
}
