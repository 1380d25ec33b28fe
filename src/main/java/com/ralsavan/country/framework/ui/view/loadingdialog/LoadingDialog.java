/*
 * Shows a bare indeterminate ProgressBar as a dialog with no title and a transparent window
 * background.
 */
package com.ralsavan.country.framework.ui.view.loadingdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * 加载中对话框：透明背景上的圆形进度条，点击外部不关闭
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        // Touching outside does not close it; the back key still cancels, since cancelable stays
        // at its default.
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            // A transparent background removes the dialog frame so only the spinner shows.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
