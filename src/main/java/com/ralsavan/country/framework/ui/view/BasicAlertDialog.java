/*
 * Code-built dialog with an optional title, a message and two buttons labelled with the platform's
 * cancel and OK strings by default. Each button first calls the matching OnActionListener method,
 * if one is set, and then always dismisses, so the listener need not close the dialog. Texts can
 * be changed after construction through the setters, and getTvActionNo exposes the cancel button
 * for callers that want to restyle or hide it.
 */
package com.ralsavan.country.framework.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 通用提示对话框：标题、内容和“否/是”两个按钮，按钮点击先交给OnActionListener，再关闭对话框
 */
public class BasicAlertDialog extends Dialog {

    private final TextView mTvTitle;
    private final TextView mTvMessage;
    private final TextView mTvActionNo;
    private final TextView mTvActionYes;
    private OnActionListener mActionListener;

    public BasicAlertDialog(Context context) {
        super(context);
        // Removes the platform title bar; this must happen before setContentView, which is why it
        // comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = dp(16);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setMinimumWidth(dp(280));

        mTvTitle = new TextView(context);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTvTitle.setTextColor(Color.parseColor("#333333"));
        mTvTitle.setPadding(padding, padding, padding, 0);
        // Hidden until setTitle gives it text, so a dialog without a title shows no empty gap.
        mTvTitle.setVisibility(View.GONE);
        root.addView(mTvTitle);

        mTvMessage = new TextView(context);
        mTvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvMessage.setTextColor(Color.parseColor("#666666"));
        mTvMessage.setPadding(padding, padding, padding, padding);
        root.addView(mTvMessage);

        LinearLayout actions = new LinearLayout(context);
        actions.setGravity(Gravity.END);
        mTvActionNo = actionView(context, context.getString(android.R.string.cancel));
        mTvActionYes = actionView(context, context.getString(android.R.string.ok));
        actions.addView(mTvActionNo);
        actions.addView(mTvActionYes);
        root.addView(actions);

        mTvActionNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActionListener != null) {
                    mActionListener.onActionNo(BasicAlertDialog.this);
                }
                // Dismiss runs after the listener, so the listener still sees a showing dialog and
                // may read its views.
                dismiss();
            }
        });
        mTvActionYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActionListener != null) {
                    mActionListener.onActionYes(BasicAlertDialog.this);
                }
                dismiss();
            }
        });
        setContentView(root);
    }

    private TextView actionView(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(Color.parseColor("#E8380D"));
        textView.setPadding(dp(16), dp(12), dp(16), dp(12));
        return textView;
    }

    @Override
    public void setTitle(CharSequence title) {
        // Overrides Dialog.setTitle without calling super, so only this in-layout TextView
        // changes; null or empty text hides it again.
        mTvTitle.setText(title);
        mTvTitle.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public void setMessage(String message) {
        mTvMessage.setText(message);
    }

    public void setTvActionYes(String text) {
        mTvActionYes.setText(text);
    }

    public void setTvActionNo(String text) {
        mTvActionNo.setText(text);
    }

    /**
     * Returned so callers can, for instance, hide the cancel button for a one-button dialog.
     */
    public TextView getTvActionNo() {
        return mTvActionNo;
    }

    public void setActionListener(OnActionListener actionListener) {
        mActionListener = actionListener;
    }

    private int dp(float dp) {
        // Converts dp to whole pixels for the current density; e.g. at density 3.0, 16dp gives
        // 48px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    public interface OnActionListener {

        void onActionYes(BasicAlertDialog dialog);

        void onActionNo(BasicAlertDialog dialog);
    }
}
