/*
 * WebView that, on every touch event it handles, asks its parent chain not to intercept the
 * gesture, so an enclosing scrolling container does not take over drags meant for the page.
 */
package com.ralsavan.country.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * 嵌在滚动布局中的WebView：触摸时不让父布局拦截，使网页自己可以滚动和缩放
 */
public class TouchyWebView extends WebView {

    public TouchyWebView(Context context) {
        super(context);
    }

    public TouchyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }
}
