/*
 * Loads images from a URL into an ImageView with Picasso. Some variants add a fixed target size
 * with center crop and caller-chosen placeholder and error drawables. Every variant checks the URL
 * first; when it is null or empty, it sets a drawable directly and starts no request.
 */
package com.ralsavan.country.framework.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.ralsavan.country.R;
import com.squareup.picasso.Picasso;

/**
 * 用Picasso加载网络图片
 */
public class PicassoUtils {

    public static void setPicture(Context context, String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            // An empty URL shows the same default image as a failed load.
            imageView.setImageResource(R.drawable.default_image);
            return;
        }
        Picasso.with(context).load(url).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(imageView);
    }

    public static void setPicture(Context context, String url, ImageView imageView, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.drawable.default_image);
            return;
        }
        // resize scales to width × height pixels, and centerCrop fills that box and cuts off the
        // overflow. In Picasso, centerCrop only works together with resize.
        Picasso.with(context).load(url).resize(width, height).centerCrop().placeholder(R.drawable.default_image)
                .error(R.drawable.default_image).into(imageView);
    }

    public static void setPicture(Context context, String url, ImageView imageView, int width, int height,
                                  int placeholderResId, int errorResId) {
        if (TextUtils.isEmpty(url)) {
            // With custom drawables, the empty-URL case shows the error image, not the
            // placeholder.
            imageView.setImageResource(errorResId);
            return;
        }
        Picasso.with(context).load(url).resize(width, height).centerCrop().placeholder(placeholderResId)
                .error(errorResId).into(imageView);
    }

    //按原尺寸加载，指定占位图和失败图
    public static void setPicture2(Context context, String url, ImageView imageView, int placeholderResId, int errorResId) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(errorResId);
            return;
        }
        // No resize here, so the image keeps its own size and is scaled only by the ImageView.
        Picasso.with(context).load(url).placeholder(placeholderResId).error(errorResId).into(imageView);
    }
}
