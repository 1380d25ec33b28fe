/*
 * Extends Kanner2 with access to its Indicator for restyling and a setter for the pager's height.
 */
package com.ralsavan.country.framework.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * 首页卡片式轮播（团购、资讯、故事）：在Kanner2基础上可设置轮播区高度、修改指示器样式
 */
public class Kanner3 extends Kanner2 {

    public Kanner3(Context context) {
        super(context);
    }

    public Kanner3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Indicator getmIndicator() {
        return mIndicator;
    }

    //设置轮播页的高度（像素）
    public void setHeight(int height) {
        // Changes only the pager's height, in pixels; the params exist because Kanner2 added the
        // pager with MATCH_PARENT params.
        ViewGroup.LayoutParams lp = mViewPager.getLayoutParams();
        lp.height = height;
        mViewPager.setLayoutParams(lp);
    }
}
