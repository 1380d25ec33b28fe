// Stand-in for com.hjq.permissions (not served by any registry): checks runtime permissions, asks the system for the missing ones and reports both lists.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 用法：XXPermissions.with(activity 或 fragment).permission(...).request(callback)。
 * 已授予的权限交给 onGranted；未授予的向系统申请（结果回到宿主的 onRequestPermissionsResult），
 * 并交给 onDenied。
 */
public final class XXPermissions {

    /** 向系统申请权限时使用的请求码 */
    private static final int REQUEST_CODE = 1025;

    private final Context mContext;
    private final Fragment mFragment;
    private final List<String> mPermissions = new ArrayList<>();

    private XXPermissions(Context context, Fragment fragment) {
        this.mContext = context;
        this.mFragment = fragment;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context, null);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireContext(), fragment);
    }

    public XXPermissions permission(String... permissions) {
        for (String permission : permissions) {
            if (!mPermissions.contains(permission)) {
                mPermissions.add(permission);
            }
        }
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }

        if (!denied.isEmpty()) {
            String[] toRequest = denied.toArray(new String[0]);
            if (mFragment != null) {
                mFragment.requestPermissions(toRequest, REQUEST_CODE);
            } else {
                Activity activity = findActivity(mContext);
                if (activity != null) {
                    ActivityCompat.requestPermissions(activity, toRequest, REQUEST_CODE);
                }
            }
        }

        // The library reports once the user has answered, but these callbacks run at once, before
        // the system dialog returns. never is always false, so an earlier permanent refusal is not
        // detected.
        if (callback == null) {
            return;
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            // 刚刚向系统发起了申请，用户还有机会授予，所以这里不算永久拒绝
            callback.onDenied(denied, false);
        }
    }

    /**
     * 打开本应用的系统设置页，让用户手动开启权限。
     */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        if (activity == null) {
            return;
        }
        // The permissions list is unused: this always opens the app details settings page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
