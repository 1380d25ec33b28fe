/*
 * Shows the time left until an end timestamp in milliseconds, as HH:MM:SS with a "Xd " prefix once
 * a full day remains, refreshing every second on the main thread. setEndTime and attaching to a
 * window both cancel any pending tick and render at once. Rescheduling continues only while the
 * view is attached and time remains, so the display stops at 00:00:00.
 */
package com.ralsavan.country.presentation.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * 倒计时：显示到结束时间（毫秒时间戳）的剩余时间，超过一天显示“Xd HH:MM:SS”，每秒刷新，结束后显示00:00:00
 */
public class CustomDigitalClock extends AppCompatTextView {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mEndTime;
    private boolean mAttached;

    private final Runnable mTicker = new Runnable() {
        @Override
        public void run() {
            // Seconds left, never negative. For example, 90061 s gives 1 day and 3661 s, which
            // renders as "1d 01:01:01".
            long left = Math.max(0, mEndTime - System.currentTimeMillis()) / 1000;
            long days = left / (24 * 3600);
            String time = String.format(Locale.US, "%02d:%02d:%02d", left % (24 * 3600) / 3600, left % 3600 / 60, left % 60);
            setText(days > 0 ? days + "d " + time : time);
            // If the view is detached, or the end time has passed, the chain stops after this
            // tick.
            if (left > 0 && mAttached) {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public CustomDigitalClock(Context context) {
        super(context);
    }

    public CustomDigitalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEndTime(long endTime) {
        mEndTime = endTime;
        // Removing pending callbacks first keeps only one tick chain running. If the view is not
        // attached, this renders once without scheduling further ticks.
        mHandler.removeCallbacks(mTicker);
        mTicker.run();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttached = true;
        // Restarts ticking on reattach, since detaching removed the pending tick.
        mHandler.removeCallbacks(mTicker);
        mTicker.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        mAttached = false;
        mHandler.removeCallbacks(mTicker);
        super.onDetachedFromWindow();
    }
}
