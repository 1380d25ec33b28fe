/*
 * ScrollView that lets its first child be dragged past the top or bottom edge. When a drag would
 * go beyond an edge, the child is laid out again at an offset of half the finger's travel. On
 * release or cancel it is put back at the rect saved during layout, with a short slide animation.
 * The saved rect, the last touch Y and the moved flag are shared between onLayout and
 * dispatchTouchEvent. Every touch event is still passed on to the normal ScrollView handling.
 */
package com.ralsavan.country.presentation.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

/**
 * 可回弹的ScrollView：滚到顶部或底部后继续拖动时内容跟手移动（阻尼一半），松手后回弹并回调onSpringBack；
 * 在顶部向下拉时回调onPullDownChangeStatus
 */
public class SpringBackScrollView extends ScrollView {

    /**
     * Fraction of finger travel applied to the content: a 100 px drag moves it 50 px.
     */
    private static final float DAMPING = 0.5f;

    private View mContentView;
    /**
     * Resting bounds of the content, used as the base for every offset and as the target of the
     * spring-back.
     */
    private final Rect mOriginalRect = new Rect();
    private float mLastY;
    /**
     * True while the content sits away from its resting rect; it pauses rect saving in onLayout
     * and triggers the release animation.
     */
    private boolean mMoved;
    private OnSpringBackListener mOnSpringBackListener;

    public SpringBackScrollView(Context context) {
        super(context);
    }

    public SpringBackScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSpringBackListener(OnSpringBackListener listener) {
        mOnSpringBackListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            mContentView = getChildAt(0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mContentView == null && getChildCount() > 0) {
            mContentView = getChildAt(0);
        }
        // Not refreshed while dragged, otherwise the offset position would be saved as the resting
        // one.
        if (mContentView != null && !mMoved) {
            mOriginalRect.set(mContentView.getLeft(), mContentView.getTop(), mContentView.getRight(), mContentView.getBottom());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mContentView == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - mLastY;
                boolean atTop = getScrollY() <= 0;
                // At the bottom when the content height fits within scrollY plus the visible
                // height, e.g. content 2000, scrollY 1200, height 800.
                boolean atBottom = mContentView.getMeasuredHeight() <= getScrollY() + getHeight();
                if ((atTop && dy > 0) || (atBottom && dy < 0)) {
                    // dy is measured from a fixed anchor, not from the previous move, so the
                    // offset follows the total drag: dy 120 gives offset 60, and dy -41 gives -20
                    // after truncation toward zero.
                    int offset = (int) (dy * DAMPING);
                    mContentView.layout(mOriginalRect.left, mOriginalRect.top + offset,
                            mOriginalRect.right, mOriginalRect.bottom + offset);
                    mMoved = true;
                    // Called on every move event while pulling down at the top, not only once per
                    // gesture.
                    if (atTop && dy > 0 && mOnSpringBackListener != null) {
                        mOnSpringBackListener.onPullDownChangeStatus();
                    }
                } else if (!mMoved) {
                    // Until the edge is passed, the anchor follows the finger, so the overscroll
                    // offset starts from where the edge was reached; once moved, the anchor stays
                    // fixed.
                    mLastY = ev.getY();
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mMoved) {
                    // Animates from the current offset back to zero over 300 ms. The layout call
                    // below puts the view back at rest immediately; the animation only draws it
                    // sliding back.
                    TranslateAnimation anim = new TranslateAnimation(0, 0, mContentView.getTop() - mOriginalRect.top, 0);
                    anim.setDuration(300);
                    mContentView.startAnimation(anim);
                    mContentView.layout(mOriginalRect.left, mOriginalRect.top, mOriginalRect.right, mOriginalRect.bottom);
                    mMoved = false;
                    if (mOnSpringBackListener != null) {
                        mOnSpringBackListener.onSpringBack();
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface OnSpringBackListener {

        //松手回弹
        void onSpringBack();

        //在顶部下拉
        void onPullDownChangeStatus();
    }
}
