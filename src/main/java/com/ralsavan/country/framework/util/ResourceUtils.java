/*
 * Looks up resources and strings through the application context, so callers need no Context of
 * their own.
 */
package com.ralsavan.country.framework.util;

import android.content.res.Resources;

/**
 * 资源工具
 */
public class ResourceUtils {

    public static Resources getResources() {
        return UIUtils.getApplicationContext().getResources();
    }

    public static String getString(int resId) {
        return getResources().getString(resId);
    }
}
