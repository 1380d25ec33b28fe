/*
 * Shows one centre-cropped image filling the frame and turns taps into callbacks based on whether
 * the image view holds a drawable. With no drawable, a tap asks the listener to select a photo;
 * with one, the tap is reported along with the image view. A long press on a filled image clears
 * it and reports the deletion. With no listener, taps do nothing and long presses clear nothing.
 */
package com.ralsavan.country.framework.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 单张图片选择控件：点击图片区域交给OnOptionListener（选择图片或查看图片）
 */
public class SinglePhotoItemSelectorView extends FrameLayout {

    private final ImageView mImageView;
    private OnOptionListener mOnOptionListener;

    public SinglePhotoItemSelectorView(Context context) {
        this(context, null);
    }

    public SinglePhotoItemSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnOptionListener == null) {
                    return;
                }
                // An empty image means no photo has been chosen yet.
                if (mImageView.getDrawable() == null) {
                    mOnOptionListener.toPhotoSelect();
                } else {
                    mOnOptionListener.onPhotoClicked(mImageView);
                }
            }
        });
        mImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnOptionListener == null || mImageView.getDrawable() == null) {
                    // Returning false leaves the long press unconsumed, and nothing is cleared
                    // when there is no photo or no listener.
                    return false;
                }
                // Cleared before the callback, so the listener already sees an empty view and the
                // next tap goes to toPhotoSelect.
                mImageView.setImageDrawable(null);
                mOnOptionListener.onPhotoDeleted();
                return true;
            }
        });
    }

    public void setOnOptionListener(OnOptionListener onOptionListener) {
        mOnOptionListener = onOptionListener;
    }

    public interface OnOptionListener {

        //还没有图片时点击：去选择图片
        void toPhotoSelect();

        //点击已选的图片
        void onPhotoClicked(ImageView imageView);

        //长按删除已选的图片
        void onPhotoDeleted();
    }
}
