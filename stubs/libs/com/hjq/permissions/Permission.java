// Stand-in for com.hjq.permissions (not served by any registry): permission name constants.
package com.hjq.permissions;

public final class Permission {

    public static final String READ_PHONE_STATE = "android.permission.READ_PHONE_STATE";

    private Permission() {
    }
}
