/*
 * Shows toasts through the application context, from message text or a string resource, with the
 * short duration unless one is given.
 */
package com.ralsavan.country.framework.util;

import android.widget.Toast;

/**
 * Toast工具
 */
public class ToastUtils {

    public static void show(String msg) {
        Toast.makeText(UIUtils.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(String msg, int duration) {
        // duration takes Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
        Toast.makeText(UIUtils.getApplicationContext(), msg, duration).show();
    }

    public static void show(int resId) {
        show(UIUtils.getString(resId));
    }
}
