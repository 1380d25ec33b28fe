// Stand-in for cn.lansus.wj.picktimedialog (not served by any registry): a one-column option picker dialog that reports the chosen index.
package cn.lansus.wj.picktimedialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import cn.lansus.wj.picktimedialog.model.IPickerViewData;

/**
 * 用法：new OptionsPickerView.Builder(context, listener).isDialog(false).setCyclic(..).build()，
 * setPicker(list) 填入选项后 show()。选项文字取 IPickerViewData.getPickerViewText()，否则取 toString()。
 * 确定时回调 onOptionsSelect(选中下标, 0, 0, 选择器 View)。
 */
public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Builder mBuilder;
    private List<T> mItems = new ArrayList<>();

    private OptionsPickerView(Builder builder) {
        this.mBuilder = builder;
    }

    public void setPicker(List<T> items) {
        this.mItems = items == null ? new ArrayList<T>() : items;
    }

    public void show() {
        if (mItems.isEmpty()) {
            return;
        }
        String[] texts = new String[mItems.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = mItems.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        final NumberPicker picker = new NumberPicker(mBuilder.mContext);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setWrapSelectorWheel(mBuilder.mCyclic);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        AlertDialog dialog = new AlertDialog.Builder(mBuilder.mContext)
                .setView(picker)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mBuilder.mListener != null) {
                            mBuilder.mListener.onOptionsSelect(picker.getValue(), 0, 0, picker);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        if (!mBuilder.mIsDialog) {
            // 非对话框样式：贴在屏幕底部
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
            }
        }
        dialog.show();
    }

    public static class Builder {

        private final Context mContext;
        private final OnOptionsSelectListener mListener;
        private boolean mIsDialog;
        private boolean mCyclic;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.mContext = context;
            this.mListener = listener;
        }

        /**
         * true 居中显示，false 从底部显示。
         */
        public Builder isDialog(boolean isDialog) {
            this.mIsDialog = isDialog;
            return this;
        }

        /**
         * 三列是否循环滚动；本选择器只有一列，取第一个参数。
         */
        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            this.mCyclic = cyclic1;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
