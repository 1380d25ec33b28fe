// Stand-in for com.wevey.selector.dialog (not served by any registry): a bottom dialog with a title, one button per item and a cancel button.
package com.wevey.selector.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的选择对话框：标题、每个数据一项按钮、取消按钮。点击选项回调 DialogOnItemClickListener，
 * 对话框是否关闭由调用方决定；点击取消关闭对话框。
 */
public class NormalSelectionDialog {

    private final Dialog mDialog;
    private final Builder mBuilder;
    private final LinearLayout mItemContainer;

    private NormalSelectionDialog(Builder builder) {
        this.mBuilder = builder;
        Context context = builder.mContext;
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCanceledOnTouchOutside(builder.mCanceledOnTouchOutside);

        int itemWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * builder.mItemWidth);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);

        mItemContainer = new LinearLayout(context);
        mItemContainer.setOrientation(LinearLayout.VERTICAL);
        mItemContainer.setBackgroundColor(Color.WHITE);
        root.addView(mItemContainer, new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

        Button cancel = new Button(context);
        cancel.setText(builder.mCancelButtonText);
        cancel.setAllCaps(false);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.mItemTextSize);
        if (builder.mItemTextColorRes != 0) {
            cancel.setTextColor(ContextCompat.getColor(context, builder.mItemTextColorRes));
        }
        cancel.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(itemWidth, dp(context, builder.mItemHeight));
        cancelParams.topMargin = dp(context, 8);
        cancelParams.bottomMargin = dp(context, 8);
        root.addView(cancel, cancelParams);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setDataList(new ArrayList<String>());
    }

    /**
     * 设置选项文字，重建选项按钮。
     */
    public void setDataList(List<String> dataList) {
        Context context = mBuilder.mContext;
        mItemContainer.removeAllViews();

        if (mBuilder.mTitleVisible) {
            TextView title = new TextView(context);
            title.setText(mBuilder.mTitleText);
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, mBuilder.mTitleTextSize);
            if (mBuilder.mTitleTextColorRes != 0) {
                title.setTextColor(ContextCompat.getColor(context, mBuilder.mTitleTextColorRes));
            }
            mItemContainer.addView(title, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, dp(context, mBuilder.mTitleHeight)));
        }

        for (int i = 0; i < dataList.size(); i++) {
            final int position = i;
            final Button item = new Button(context);
            item.setText(dataList.get(i));
            item.setAllCaps(false);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, mBuilder.mItemTextSize);
            if (mBuilder.mItemTextColorRes != 0) {
                item.setTextColor(ContextCompat.getColor(context, mBuilder.mItemTextColorRes));
            }
            item.setBackgroundColor(Color.WHITE);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBuilder.mOnItemListener != null) {
                        mBuilder.mOnItemListener.onItemClick(item, position);
                    }
                }
            });
            mItemContainer.addView(item, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, dp(context, mBuilder.mItemHeight)));
        }
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    public static class Builder {

        private final Context mContext;
        private boolean mTitleVisible;
        private int mTitleHeight = 50;
        private String mTitleText = "";
        private int mTitleTextSize = 14;
        private int mTitleTextColorRes;
        private int mItemHeight = 45;
        private float mItemWidth = 1f;
        private int mItemTextColorRes;
        private int mItemTextSize = 14;
        private String mCancelButtonText = "Cancel";
        private DialogOnItemClickListener mOnItemListener;
        private boolean mCanceledOnTouchOutside = true;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setlTitleVisible(boolean titleVisible) {
            this.mTitleVisible = titleVisible;
            return this;
        }

        /** 标题高度，单位 dp */
        public Builder setTitleHeight(int titleHeightDp) {
            this.mTitleHeight = titleHeightDp;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.mTitleText = titleText;
            return this;
        }

        /** 标题字号，单位 sp */
        public Builder setTitleTextSize(int titleTextSizeSp) {
            this.mTitleTextSize = titleTextSizeSp;
            return this;
        }

        /** 标题颜色，颜色资源 id */
        public Builder setTitleTextColor(int colorRes) {
            this.mTitleTextColorRes = colorRes;
            return this;
        }

        /** 选项高度，单位 dp */
        public Builder setItemHeight(int itemHeightDp) {
            this.mItemHeight = itemHeightDp;
            return this;
        }

        /** 选项宽度占屏幕宽度的比例 */
        public Builder setItemWidth(float itemWidthRatio) {
            this.mItemWidth = itemWidthRatio;
            return this;
        }

        /** 选项颜色，颜色资源 id */
        public Builder setItemTextColor(int colorRes) {
            this.mItemTextColorRes = colorRes;
            return this;
        }

        /** 选项字号，单位 sp */
        public Builder setItemTextSize(int itemTextSizeSp) {
            this.mItemTextSize = itemTextSizeSp;
            return this;
        }

        public Builder setCancleButtonText(String cancelButtonText) {
            this.mCancelButtonText = cancelButtonText;
            return this;
        }

        public Builder setOnItemListener(DialogOnItemClickListener onItemListener) {
            this.mOnItemListener = onItemListener;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.mCanceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public NormalSelectionDialog build() {
            return new NormalSelectionDialog(this);
        }
    }
}
