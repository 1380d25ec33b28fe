/*
 * Image-picker loader that shows a local file path in an ImageView through Glide, center-cropped.
 */
package com.ralsavan.country.presentation.view;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

import cc.dagger.photopicker.ImageLoader;

/**
 * 图片选择器的图片加载：用Glide显示本地图片
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(ImageView imageView, String path) {
        Glide.with(imageView.getContext()).load(new File(path)).centerCrop().into(imageView);
    }
}
