/*
 * Blurs the bitmap an ImageView already shows. It scales the bitmap down by SCALE, runs a repeated
 * box blur on the small copy and paints a tint over it. The result goes back into the same
 * ImageView, and the view's own scaling enlarges it.
 */
package com.ralsavan.country.framework.util.gaosi_utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * 高斯模糊：把ImageView当前的图片模糊后叠加一层颜色
 */
public class UtilBitmap {

    //模糊前先缩小，减少计算量
    private static final int SCALE = 8;

    /**
     * @param radius 模糊半径（按缩小后的像素计）
     * @param color  叠加的颜色（带透明度）
     */
    public void blurImageView(Context context, ImageView imageView, float radius, int color) {
        Drawable drawable = imageView.getDrawable();
        if (!(drawable instanceof BitmapDrawable) || ((BitmapDrawable) drawable).getBitmap() == null) {
            imageView.setBackgroundColor(color);
            return;
        }
        Bitmap source = ((BitmapDrawable) drawable).getBitmap();
        // Example: a 1080x720 image becomes 135x90; max(1, ...) keeps images smaller than 8 px
        // from getting a zero size.
        int w = Math.max(1, source.getWidth() / SCALE);
        int h = Math.max(1, source.getHeight() / SCALE);
        // copy makes a mutable ARGB_8888 bitmap, which setPixels and the Canvas below need.
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        // The box radius is half the given radius, rounded, and at least 1: radius 10 gives 5, and
        // radius 0.5 gives 1.
        Bitmap blurred = boxBlur(small, Math.max(1, Math.round(radius / 2)));
        new Canvas(blurred).drawColor(color);
        imageView.setImageBitmap(blurred);
    }

    //水平、垂直各做三次均值模糊，近似高斯模糊
    private Bitmap boxBlur(Bitmap bitmap, int radius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] temp = new int[w * h];
        // Each round blurs rows from pixels into temp and columns from temp back into pixels, so
        // the final result ends up in pixels.
        for (int i = 0; i < 3; i++) {
            blurPass(pixels, temp, w, h, radius, true);
            blurPass(temp, pixels, w, h, radius, false);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private void blurPass(int[] in, int[] out, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges and n counts only real samples, so with
                // radius 2 the first pixel averages indices 0 to 2 (n = 3).
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int p = horizontal ? in[line * w + k] : in[k * w + line];
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                int index = horizontal ? line * w + i : i * w + line;
                out[index] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }
}
