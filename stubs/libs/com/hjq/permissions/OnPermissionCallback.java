// Stand-in for com.hjq.permissions (not served by any registry): the result callback of XXPermissions.request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * 已授予的权限。
     *
     * @param permissions 已授予的权限
     * @param all         请求的权限是否全部已授予
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * 尚未授予的权限（已向系统发起申请）。
     *
     * @param permissions 尚未授予的权限
     * @param never       是否被用户永久拒绝（不再询问），此时只能到设置页开启
     */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
