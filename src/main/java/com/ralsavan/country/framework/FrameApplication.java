/*
 * Application subclass that stores itself in a static field during onCreate and creates one shared
 * RxBus on first request. getInstance returns null until onCreate has run.
 */
package com.ralsavan.country.framework;

import android.app.Application;

import com.ralsavan.country.framework.rx.RxBus;

/**
 * 框架的Application：保存单例，持有全局RxBus
 */
public class FrameApplication extends Application {

    private static FrameApplication mInstance;

    //全局RxBus，用于登录/退出等全局事件
    private RxBus mAppRxBus;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static FrameApplication getInstance() {
        return mInstance;
    }

    /**
     * synchronized so that two threads making the first call at the same time still share one bus.
     */
    public synchronized RxBus getAppRxBus() {
        if (mAppRxBus == null) {
            mAppRxBus = new RxBus();
        }
        return mAppRxBus;
    }
}
