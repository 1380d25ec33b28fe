/*
 * ViewGroup that turns a list of Tag objects into small outlined TextViews and places them in rows
 * that wrap. onMeasure and onLayout walk the children with the same rule, starting a new row when
 * the next child would pass the content width, so sizes and positions agree. Tags and rows are
 * separated by 6 dp.
 */
package com.ralsavan.country.presentation.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 标签列表：标签从左到右排列，一行放不下时换行；选中的标签用主题色描边
 */
public class TagListView extends ViewGroup {

    private final int mSpacing;

    public TagListView(Context context) {
        this(context, null);
    }

    public TagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = dp(6);
    }

    public void setTags(List<Tag> tags) {
        removeAllViews();
        for (Tag tag : tags) {
            TextView tv = new TextView(getContext());
            tv.setText(tag.getTitle());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            // Checked tags use one fixed color for both the text and the outline; unchecked tags
            // use gray.
            int color = tag.isChecked() ? Color.parseColor("#E8380D") : Color.GRAY;
            tv.setTextColor(color);
            tv.setPadding(dp(8), dp(3), dp(8), dp(3));
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(dp(3));
            bg.setStroke(dp(1), color);
            tv.setBackground(bg);
            // The Tag object is kept on its view so it can be read back from the view later.
            tv.setTag(tag);
            addView(tv);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an UNSPECIFIED width there is no limit, so every tag goes on one row.
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int x = 0, y = 0, lineHeight = 0, usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children are measured with unlimited width, so each tag keeps its natural
            // single-line width.
            measureChild(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // x > 0 lets a tag wider than the row sit alone on its own row instead of leaving an
            // empty row. Example: maxWidth 200, tags 90, 90 and 40, spacing 6: after two tags x is
            // 192, and 192 + 40 > 200, so the third tag starts row two.
            if (!unbounded && x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight + mSpacing;
                lineHeight = 0;
            }
            x += w + mSpacing;
            // x includes the trailing spacing after each tag, so that spacing is subtracted when
            // taking the widest row; the example above gives usedWidth 186.
            usedWidth = Math.max(usedWidth, x - mSpacing);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // Height is the top of the last row plus the tallest tag in it.
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            // Same wrap rule as onMeasure, using the width from the final bounds; there is no
            // unbounded case here.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight + mSpacing;
                lineHeight = 0;
            }
            int left = getPaddingLeft() + x;
            int top = getPaddingTop() + y;
            child.layout(left, top, left + w, top + child.getMeasuredHeight());
            x += w + mSpacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
