/*
 * Shows toasts, either with text and a duration from the caller or with the fixed submit_success
 * text as a short toast.
 */
package com.right.oa.util;

import android.content.Context;
import android.widget.Toast;

import com.ralsavan.country.R;

/**
 * Toast提示
 */
public class ToastUtil {

    /**
     * duration is passed straight to Toast, so it is expected to be Toast.LENGTH_SHORT or
     * Toast.LENGTH_LONG.
     */
    public static void showToast(Context context, int duration, String msg) {
        Toast.makeText(context, msg, duration).show();
    }

    //操作成功的提示
    public static void showSuccessToast(Context context) {
        Toast.makeText(context, context.getString(R.string.submit_success), Toast.LENGTH_SHORT).show();
    }
}
