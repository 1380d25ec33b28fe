/*
 * Shows pages from a KannerAdapter in a ViewPager with a row of dots over its bottom centre, and
 * turns to the next page every INTERVAL while attached and holding more than one page. A
 * page-change listener keeps the Indicator in step with the pager. A DataSetObserver on the
 * adapter rebuilds the dots and restarts the timer when the data changes. All timing runs through
 * one main-thread Handler and the single mAutoScroll runnable. startAutoScroll removes any pending
 * run before posting, so at most one is queued; touches, detaching and a null adapter remove it.
 */
package com.ralsavan.country.framework.ui.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * 自动轮播的Banner：ViewPager + 底部圆点指示器，每隔4秒切到下一页，触摸时暂停
 */
public class Kanner2 extends FrameLayout {

    /**
     * Milliseconds between automatic page turns; every restart of the timer waits a full interval
     * again.
     */
    private static final long INTERVAL = 4000;

    protected ViewPager mViewPager;
    protected Indicator mIndicator;
    private KannerAdapter<?> mAdapter;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * True only between onAttachedToWindow and onDetachedFromWindow; startAutoScroll posts nothing
     * while it is false.
     */
    private boolean mAttached;

    private final Runnable mAutoScroll = new Runnable() {
        @Override
        public void run() {
            int count = mAdapter == null ? 0 : mAdapter.getCount();
            if (count > 1) {
                // Wraps from the last page to the first: with 3 pages, item 2 goes to (2 + 1) % 3
                // = 0, with smooth scrolling.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count, true);
            }
            // Re-posts itself to keep the loop going; startAutoScroll posts nothing once the
            // banner is detached or the count is one or less, which ends the loop.
            startAutoScroll();
        }
    };

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Registered only on a non-null adapter in setAdapter, so mAdapter is set whenever
            // this runs.
            mIndicator.setCount(mAdapter.getCount());
            mIndicator.setSelected(mViewPager.getCurrentItem());
            startAutoScroll();
        }
    };

    public Kanner2(Context context) {
        this(context, null);
    }

    public Kanner2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        // A ViewPager needs an id for its state to be saved and restored; generateViewId supplies
        // one.
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new Indicator(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = mIndicator.dp(8);
        addView(mIndicator, lp);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mIndicator.setSelected(position);
            }
        });
    }

    public void setAdapter(KannerAdapter<?> adapter) {
        // Unregister from the old adapter first so its later changes no longer reset these dots or
        // this timer.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        mViewPager.setAdapter(adapter);
        if (adapter == null) {
            // Without an adapter the dots are removed and any pending page turn is cancelled.
            mIndicator.setCount(0);
            stopAutoScroll();
            return;
        }
        adapter.registerDataSetObserver(mObserver);
        mIndicator.setCount(adapter.getCount());
        mIndicator.setSelected(mViewPager.getCurrentItem());
        startAutoScroll();
    }

    private void startAutoScroll() {
        // Clearing first keeps at most one mAutoScroll queued however often this is called, and
        // restarts the countdown from zero.
        mHandler.removeCallbacks(mAutoScroll);
        // No timer while detached, without an adapter, or with a single page, since there is
        // nothing to turn to.
        if (mAttached && mAdapter != null && mAdapter.getCount() > 1) {
            mHandler.postDelayed(mAutoScroll, INTERVAL);
        }
    }

    private void stopAutoScroll() {
        mHandler.removeCallbacks(mAutoScroll);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Set before starting, because startAutoScroll checks it.
        mAttached = true;
        startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clear the flag and drop the queued run so the main-thread Handler stops calling into a
        // detached view.
        mAttached = false;
        stopAutoScroll();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A finger down pauses the rotation so the page does not change under the user.
                stopAutoScroll();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting or cancelling the gesture starts a fresh full interval rather than
                // resuming the old one.
                startAutoScroll();
                break;
        }
        // The event still reaches the pager, so swipes keep working.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 轮播页适配器：子类在instantiateKannerItem中创建页面、加入container并返回该页面
     */
    public abstract static class KannerAdapter<T> extends PagerAdapter {

        protected List<T> mData;

        public KannerAdapter(List<T> data) {
            mData = data;
        }

        /**
         * Must add its page view to container and return that same View, because destroyItem casts
         * the returned object to View and isViewFromObject compares by identity.
         */
        public abstract Object instantiateKannerItem(ViewGroup container, int position);

        @Override
        public int getCount() {
            // A null list counts as empty, which shows no dots and turns no pages.
            return mData == null ? 0 : mData.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            return instantiateKannerItem(container, position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        //数据变化后重建所有页面
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * 圆点指示器：当前页用选中样式，其余用普通样式
     */
    public static class Indicator extends LinearLayout {

        private Drawable mNormal;
        private Drawable mSelected;
        private int mSelectedPosition;

        public Indicator(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            mNormal = dot(Color.parseColor("#80FFFFFF"));
            mSelected = dot(Color.WHITE);
        }

        //普通圆点的样式
        public void setNormalRes(int resId) {
            mNormal = ContextCompat.getDrawable(getContext(), resId);
            setSelected(mSelectedPosition);
        }

        void setCount(int count) {
            removeAllViews();
            // One page or none shows no dots.
            if (count <= 1) {
                return;
            }
            for (int i = 0; i < count; i++) {
                ImageView dot = new ImageView(getContext());
                LayoutParams lp = new LayoutParams(dp(6), dp(6));
                lp.leftMargin = dp(3);
                lp.rightMargin = dp(3);
                addView(dot, lp);
            }
            // Keeps the old selection when it still fits, otherwise clamps it to the last dot: a
            // selection of 4 with a new count of 3 selects 2.
            setSelected(Math.min(mSelectedPosition, count - 1));
        }

        /**
         * A position outside the dots, such as -1, leaves every dot normal; the position is stored
         * so setNormalRes and setCount can reapply it.
         */
        void setSelected(int position) {
            mSelectedPosition = position;
            for (int i = 0; i < getChildCount(); i++) {
                ((ImageView) getChildAt(i)).setImageDrawable(i == position ? mSelected : mNormal);
            }
        }

        private Drawable dot(int color) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(color);
            drawable.setSize(dp(6), dp(6));
            return drawable;
        }

        /**
         * Converts dp to pixels for this screen's density and truncates: 6dp at density 3.0 is
         * 18px.
         */
        int dp(float dp) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
        }
    }
}
