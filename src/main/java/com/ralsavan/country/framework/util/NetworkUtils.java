/*
 * Reports whether the device has a connected active network, using the application context's
 * ConnectivityManager.
 */
package com.ralsavan.country.framework.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetworkUtils {

    public static boolean isNetWorkActive() {
        ConnectivityManager manager = (ConnectivityManager) UIUtils.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
