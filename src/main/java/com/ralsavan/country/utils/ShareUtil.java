/*
 * Shares plain text through the system share chooser, using one instance created when the class
 * loads.
 */
package com.ralsavan.country.utils;

import android.content.Context;
import android.content.Intent;

/**
 * 分享：用系统的分享选择器分享文字
 */
public class ShareUtil {

    private static final ShareUtil mInstance = new ShareUtil();

    private ShareUtil() {
    }

    public static ShareUtil getInstance() {
        return mInstance;
    }

    /**
     * Wraps an ACTION_SEND text/plain intent in a chooser. Starting it from a non-Activity context
     * without FLAG_ACTIVITY_NEW_TASK makes startActivity throw, so that flag is added only in that
     * case.
     */
    public void share(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, "Share");
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
