// Stand-in for com.aigestudio.wheelpicker (not served by any registry): a vertical wheel View that holds a data list and a selected position and notifies a listener.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：显示选中项及其上下各两项，选中项用 selectedItemTextColor 绘制。
 * 上下拖动按行切换选中项，松手时回调 OnItemSelectedListener(picker, 选中数据, 位置)。
 * 每项显示 toString()。
 */
public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private static final int VISIBLE_ITEMS = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<?> mData = new ArrayList<>();
    private int mSelectedItemPosition;
    private int mItemTextColor = Color.GRAY;
    private int mSelectedItemTextColor = Color.BLACK;
    private final int mItemHeight;
    private OnItemSelectedListener mOnItemSelectedListener;

    private float mDownY;
    private int mDownPosition;
    private float mScrollOffset;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, getResources().getDisplayMetrics());
    }

    /**
     * 设置数据并把选中位置限制在范围内。
     */
    public void setData(List<?> data) {
        mData = data == null ? new ArrayList<>() : data;
        mSelectedItemPosition = clamp(mSelectedItemPosition);
        invalidate();
    }

    public List<?> getData() {
        return mData;
    }

    public void setSelectedItemPosition(int position) {
        mSelectedItemPosition = clamp(position);
        mScrollOffset = 0;
        invalidate();
    }

    public int getSelectedItemPosition() {
        return mSelectedItemPosition;
    }

    public void setSelectedItemTextColor(int color) {
        mSelectedItemTextColor = color;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    private int clamp(int position) {
        if (mData.isEmpty()) {
            return 0;
        }
        return Math.max(0, Math.min(position, mData.size() - 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize(mItemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData.isEmpty()) {
            return;
        }
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float baseline = (mPaint.descent() + mPaint.ascent()) / 2f;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int position = mSelectedItemPosition + i;
            if (position < 0 || position >= mData.size()) {
                continue;
            }
            float y = centerY + i * mItemHeight + mScrollOffset;
            mPaint.setColor(i == 0 ? mSelectedItemTextColor : mItemTextColor);
            canvas.drawText(String.valueOf(mData.get(position)), centerX, y - baseline, mPaint);
        }
        // 选中框
        mPaint.setColor(mItemTextColor);
        canvas.drawLine(0, centerY - mItemHeight / 2f, getWidth(), centerY - mItemHeight / 2f, mPaint);
        canvas.drawLine(0, centerY + mItemHeight / 2f, getWidth(), centerY + mItemHeight / 2f, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mData.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mDownPosition = mSelectedItemPosition;
                mScrollOffset = 0;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = event.getY() - mDownY;
                int rows = Math.round(dy / mItemHeight);
                mSelectedItemPosition = clamp(mDownPosition - rows);
                mScrollOffset = dy - (mDownPosition - mSelectedItemPosition) * mItemHeight;
                if (Math.abs(mScrollOffset) > mItemHeight / 2f) {
                    mScrollOffset = 0;
                }
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP: {
                float dy = event.getY() - mDownY;
                if (Math.abs(dy) < mItemHeight / 2f) {
                    // 轻点：选中被点的那一行
                    int rows = Math.round((event.getY() - getHeight() / 2f) / mItemHeight);
                    mSelectedItemPosition = clamp(mDownPosition + rows);
                }
                mScrollOffset = 0;
                invalidate();
                if (mOnItemSelectedListener != null) {
                    mOnItemSelectedListener.onItemSelected(this, mData.get(mSelectedItemPosition), mSelectedItemPosition);
                }
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                mScrollOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
