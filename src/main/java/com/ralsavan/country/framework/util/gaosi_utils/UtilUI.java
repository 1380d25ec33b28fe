/*
 * Renders the window's decor view into a new bitmap of the same size; callers must handle the null
 * that is returned before the view has a size.
 */
package com.ralsavan.country.framework.util.gaosi_utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * 界面截图
 */
public class UtilUI {

    //截取当前界面（DecorView）为Bitmap，界面尚未布局时返回null
    public Bitmap getDrawing(Activity activity) {
        View view = activity.getWindow().getDecorView();
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        // ARGB_8888 takes 4 bytes per pixel.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
