/*
 * Icon view with an overlaid badge: a 48dp square, clickable FrameLayout holds the icon, centred
 * and taken from the android:src attribute, and a small red TextView pinned to the top-end corner
 * that starts hidden. show and hide change only the badge; the icon is set once at construction.
 */
package com.ralsavan.country.framework.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 带角标的图标（工具栏的购物车、消息等）：show(文字)显示红色角标，空文字显示圆点，hide()隐藏
 */
public class BadgeActionView extends FrameLayout {

    private ImageView mIvIcon;
    private TextView mTvBadge;

    public BadgeActionView(Context context) {
        this(context, null);
    }

    public BadgeActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = dp(48);
        setMinimumWidth(size);
        setMinimumHeight(size);
        setClickable(true);

        mIvIcon = new ImageView(context);
        mIvIcon.setScaleType(ImageView.ScaleType.CENTER);
        // Reads only android:src from the XML attributes; the TypedArray must be recycled after
        // use.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src});
        mIvIcon.setImageDrawable(a.getDrawable(0));
        a.recycle();
        addView(mIvIcon, new LayoutParams(size, size, Gravity.CENTER));

        mTvBadge = new TextView(context);
        mTvBadge.setTextColor(Color.WHITE);
        mTvBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        mTvBadge.setGravity(Gravity.CENTER);
        // An 8dp minimum in both directions keeps an empty badge visible as a small red dot.
        mTvBadge.setMinWidth(dp(8));
        mTvBadge.setMinHeight(dp(8));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.RED);
        bg.setCornerRadius(dp(8));
        mTvBadge.setBackground(bg);
        mTvBadge.setVisibility(View.GONE);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        lp.topMargin = dp(6);
        lp.rightMargin = dp(6);
        addView(mTvBadge, lp);
    }

    //显示角标，text为空时只显示圆点
    public void show(String text) {
        mTvBadge.setText(text);
        // Example: show("5") puts 3dp side padding around the digit, while show("") or show(null)
        // gets none, leaving only the 8dp dot.
        int padding = text == null || text.isEmpty() ? 0 : dp(3);
        mTvBadge.setPadding(padding, 0, padding, 0);
        mTvBadge.setVisibility(View.VISIBLE);
    }

    public void hide() {
        mTvBadge.setVisibility(View.GONE);
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
