/*
 * Vertical LinearLayout that shows story comments as one TextView per comment, rebuilt on each
 * notifyDataSetChanged. setList only stores the list; nothing is drawn until notifyDataSetChanged
 * removes the old rows and adds new ones.
 */
package com.ralsavan.country.presentation.view.commentsview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsavan.country.data.bean.model.SocialMainBeen;

import java.util.List;

/**
 * 故事的评论列表：每条评论一行“用户名: 内容”，setList后调用notifyDataSetChanged刷新
 */
public class CommentsView extends LinearLayout {

    private List<SocialMainBeen.DataListEntity.StoryCommentListEntity> mList;

    public CommentsView(Context context) {
        this(context, null);
    }

    public CommentsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setList(List<SocialMainBeen.DataListEntity.StoryCommentListEntity> list) {
        mList = list;
    }

    public void notifyDataSetChanged() {
        removeAllViews();
        // A null list leaves the view empty, and null entries in the list are skipped.
        if (mList == null) {
            return;
        }
        for (SocialMainBeen.DataListEntity.StoryCommentListEntity comment : mList) {
            if (comment == null) {
                continue;
            }
            TextView tv = new TextView(getContext());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setTextColor(Color.parseColor("#333333"));
            SpannableStringBuilder text = new SpannableStringBuilder();
            // A missing name or content becomes empty text, so a comment with no name shows only
            // ": " in the name color.
            String name = comment.getUserName() == null ? "" : comment.getUserName();
            text.append(name).append(": ");
            // The span covers only the name and separator, because it is set before the content is
            // appended: "user: hi" colors "user: ".
            text.setSpan(new ForegroundColorSpan(Color.parseColor("#5B7AA8")), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.append(comment.getContent() == null ? "" : comment.getContent());
            tv.setText(text);
            addView(tv);
        }
    }
}
