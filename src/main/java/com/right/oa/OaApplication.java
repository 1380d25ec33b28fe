/*
 * Tracks every live Activity through lifecycle callbacks registered in onCreate, so that exit can
 * finish them all. An activity is added when it is created and removed when it is destroyed.
 */
package com.right.oa;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ralsavan.country.framework.FrameApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用的Application：记录打开的Activity，exit()时全部关闭
 */
public class OaApplication extends FrameApplication {

    /**
     * Holds each activity from onActivityCreated until onActivityDestroyed, so an activity that is
     * finishing but not yet destroyed is still listed.
     */
    private final List<Activity> mActivities = new ArrayList<>();

    public static OaApplication getInstance() {
        // The cast assumes the running application object is an OaApplication; any other
        // FrameApplication makes it throw ClassCastException.
        return (OaApplication) FrameApplication.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mActivities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                mActivities.remove(activity);
            }
        });
    }

    //关闭所有Activity
    public void exit() {
        // Iterates over a copy because destroying a finished activity removes it from mActivities,
        // and changing the live list during the loop could throw ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
    }
}
