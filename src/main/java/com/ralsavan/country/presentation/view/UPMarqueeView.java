/*
 * ViewFlipper set up as a vertical ticker. It flips on its own every 3 seconds. The incoming child
 * slides up from one full height below while the outgoing child slides up out of view, each over
 * 500 ms.
 */
package com.ralsavan.country.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

/**
 * 向上滚动的跑马灯：子View依次从下方滚入，有子View时每3秒切换一次
 */
public class UPMarqueeView extends ViewFlipper {

    private static final int INTERVAL = 3000;
    private static final int DURATION = 500;

    public UPMarqueeView(Context context) {
        this(context, null);
    }

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        setAutoStart(true);
        // Offsets are relative to the view's own height: 1 means one height below and -1 one
        // height above.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(DURATION);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(DURATION);
        setInAnimation(in);
        setOutAnimation(out);
    }

    //没有行时不切换
    @Override
    public void showNext() {
        // With no children the call does nothing, so the automatic flip never acts on an empty
        // flipper.
        if (getChildCount() > 0) {
            super.showNext();
        }
    }
}
