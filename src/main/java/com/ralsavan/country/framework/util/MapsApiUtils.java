/*
 * Returns the device's newest cached location as longitude, then latitude, through one eagerly
 * created instance. It first checks location permission, then asks each enabled provider for its
 * last known fix and keeps the newest. No live location request is made, so the result can be old
 * or missing.
 */
package com.ralsavan.country.framework.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

/**
 * 定位：取系统最近一次的位置
 */
public class MapsApiUtils {

    private static final MapsApiUtils mInstance = new MapsApiUtils();

    private MapsApiUtils() {
    }

    public static MapsApiUtils getInstance() {
        return mInstance;
    }

    /**
     * 当前位置 {经度, 纬度}；没有权限或没有位置时为{0, 0}
     */
    public double[] getLocation(Context context) {
        // Starts as {0, 0}, which is also what every early return gives back.
        double[] location = new double[2];
        // Either fine or coarse permission is enough; zeros come back only when both are missing.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return location;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return location;
        }
        Location best = null;
        // true limits the list to enabled providers.
        for (String provider : manager.getProviders(true)) {
            Location last = manager.getLastKnownLocation(provider);
            // Compares fix times so that the freshest reading wins. For example, a network fix
            // from a minute ago beats a GPS fix from an hour ago.
            if (last != null && (best == null || last.getTime() > best.getTime())) {
                best = last;
            }
        }
        if (best != null) {
            location[0] = best.getLongitude();
            location[1] = best.getLatitude();
        }
        return location;
    }
}
