/*
 * Checks through the application context whether the camera permission is currently granted; it
 * does not request it.
 */
package com.ralsavan.country.framework.util;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * 权限检查
 */
public class PermissionUtils {

    //是否已获得相机权限
    public static boolean checkPermissionForCamera() {
        return ContextCompat.checkSelfPermission(UIUtils.getApplicationContext(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }
}
