/*
 * Dialog whose whole view tree is built in code: a message line, a scrolling column of one
 * CheckBox per category from setBean, and a right-aligned cancel/OK row using the platform's
 * strings. Ticking a box is final and at once posts an event on the bus from EventBusUtils. When a
 * listener is set, the buttons do not dismiss on their own; the listener receives the dialog and
 * decides whether to close it. Without a listener both buttons just dismiss.
 */
package com.ralsavan.country.framework.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralsavan.country.data.bean.entity.CategorySizeEntity;
import com.ralsavan.country.data.bean.model.message.MessageADPOparate;
import com.ralsavan.country.framework.util.EventBusUtils;

/**
 * ADP类目已满时的提示框：列出已有的ADP类目，勾选的类目发送MessageADPOparate(type 0)标记为要删除，
 * “是/否”交给OnActionListener（添加当前商品的类目或取消）
 */
public class ADPTipsAlertDialog extends Dialog {

    private final TextView mTvMessage;
    private final LinearLayout mLlCategories;
    private OnActionListener mActionListener;

    public ADPTipsAlertDialog(Context context) {
        super(context);
        // Must come before setContentView; the platform refuses window features once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Sizes are given in dp and converted to pixels; e.g. at density 2.0, 16dp becomes 32px.
        int padding = dp(16);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setMinimumWidth(dp(280));

        mTvMessage = new TextView(context);
        mTvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvMessage.setTextColor(Color.parseColor("#333333"));
        mTvMessage.setPadding(padding, padding, padding, dp(8));
        root.addView(mTvMessage);

        mLlCategories = new LinearLayout(context);
        mLlCategories.setOrientation(LinearLayout.VERTICAL);
        mLlCategories.setPadding(padding, 0, padding, 0);
        // The category column sits inside a ScrollView so many entries can be scrolled.
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(mLlCategories);
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout actions = new LinearLayout(context);
        actions.setGravity(Gravity.END);
        TextView tvNo = actionView(context, context.getString(android.R.string.cancel));
        TextView tvYes = actionView(context, context.getString(android.R.string.ok));
        actions.addView(tvNo);
        actions.addView(tvYes);
        root.addView(actions);
        setContentView(root);

        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActionListener != null) {
                    mActionListener.onActionNo(ADPTipsAlertDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActionListener != null) {
                    mActionListener.onActionYes(ADPTipsAlertDialog.this);
                } else {
                    dismiss();
                }
            }
        });
    }

    public void setMessage(String message) {
        mTvMessage.setText(message);
    }

    //列出已有的ADP类目，勾选即标记删除
    public void setBean(CategorySizeEntity categorySizeEntity) {
        // Clears old boxes first, so repeated calls replace the list rather than append to it; a
        // null entity or null data leaves it empty.
        mLlCategories.removeAllViews();
        if (categorySizeEntity == null || categorySizeEntity.getData() == null) {
            return;
        }
        for (final CategorySizeEntity.DataBean category : categorySizeEntity.getData()) {
            final CheckBox checkBox = new CheckBox(getContext());
            checkBox.setText(category.getCategoryName());
            // A click listener sees the state after the toggle, so isChecked is true exactly on
            // the ticking click; since the box is then disabled, each box posts at most one event
            // per call to setBean.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkBox.isChecked()) {
                        //标记后不可撤销
                        checkBox.setEnabled(false);
                        // Type 0 carries the category object itself, so subscribers get the full
                        // DataBean, not just its name.
                        EventBusUtils.getDefaultBus().post(new MessageADPOparate(0, category));
                    }
                }
            });
            mLlCategories.addView(checkBox);
        }
    }

    public void setActionListener(OnActionListener actionListener) {
        mActionListener = actionListener;
    }

    /**
     * Shared builder for both buttons: 15sp text in one accent colour, with 16dp by 12dp padding
     * as the touch area.
     */
    private TextView actionView(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(Color.parseColor("#E8380D"));
        textView.setPadding(dp(16), dp(12), dp(16), dp(12));
        return textView;
    }

    private int dp(float dp) {
        // applyDimension scales by display density and the cast truncates, e.g. 280dp at density
        // 1.5 gives 420px and 8dp at 1.75 gives 14px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    public interface OnActionListener {

        void onActionYes(ADPTipsAlertDialog dialog);

        void onActionNo(ADPTipsAlertDialog dialog);
    }
}
