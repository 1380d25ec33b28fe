/*
 * Builds a dialog with a title, exactly MAX_PRODUCTS single-line inputs, and cancel and OK actions
 * aligned to the end. initData spreads a comma-separated string over the inputs. OK collects every
 * input, trimmed and in order, dismisses the dialog and passes the list to onProductDone. Cancel
 * dismisses and calls onProductCancel. Either callback is skipped when no listener is set.
 */
package com.ralsavan.country.framework.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 主营产品填写对话框：最多填写5个产品名，“完成”回调全部输入（含空项）
 */
public class MainProductDialog extends Dialog {

    private static final int MAX_PRODUCTS = 5;

    private final List<EditText> mEtProducts = new ArrayList<>();
    private OnOptionListener mOnOptionListener;

    public MainProductDialog(Activity activity) {
        super(activity);
        // Must come before setContentView, since the title is this dialog's own TextView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = dp(16);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // No bottom padding on the root; the action buttons carry their own 12dp vertical padding.
        root.setPadding(padding, padding, padding, 0);

        TextView tvTitle = new TextView(activity);
        tvTitle.setText("Main Products");
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        root.addView(tvTitle);

        // mEtProducts keeps the inputs in display order, which sets the order of the list given to
        // onProductDone.
        for (int i = 0; i < MAX_PRODUCTS; i++) {
            EditText editText = new EditText(activity);
            editText.setSingleLine(true);
            editText.setHint("Product " + (i + 1));
            root.addView(editText);
            mEtProducts.add(editText);
        }

        LinearLayout actions = new LinearLayout(activity);
        actions.setGravity(Gravity.END);
        TextView tvCancel = actionView(activity.getString(android.R.string.cancel));
        TextView tvDone = actionView(activity.getString(android.R.string.ok));
        actions.addView(tvCancel);
        actions.addView(tvDone);
        root.addView(actions);
        setContentView(root);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener is told.
                dismiss();
                if (mOnOptionListener != null) {
                    mOnOptionListener.onProductCancel();
                }
            }
        });
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always MAX_PRODUCTS entries, with blanks kept as empty strings: inputs "rice",
                // "", " tea " and two blanks give [rice, "", tea, "", ""].
                List<String> products = new ArrayList<>();
                for (EditText editText : mEtProducts) {
                    products.add(editText.getText().toString().trim());
                }
                dismiss();
                if (mOnOptionListener != null) {
                    mOnOptionListener.onProductDone(products);
                }
            }
        });
    }

    private TextView actionView(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setPadding(dp(16), dp(12), dp(16), dp(12));
        return textView;
    }

    //用已选的产品（逗号分隔）填充输入框
    public void initData(String products) {
        // Null or empty input clears every field, and split drops trailing empty pieces, so "a,b,"
        // gives two items.
        String[] items = products == null || products.isEmpty() ? new String[0] : products.split(",");
        for (int i = 0; i < mEtProducts.size(); i++) {
            // Items past the fifth are ignored, fields past the last item are emptied, and each
            // piece is trimmed, so " tea " shows as "tea".
            mEtProducts.get(i).setText(i < items.length ? items[i].trim() : "");
        }
    }

    public void setOnOptionListener(OnOptionListener onOptionListener) {
        mOnOptionListener = onOptionListener;
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    public interface OnOptionListener {

        void onProductDone(List<String> products);

        void onProductCancel();
    }
}
