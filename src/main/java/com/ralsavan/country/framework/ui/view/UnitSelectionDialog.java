/*
 * Shows a row with cancel on the left and OK on the right above a WheelPicker listing the given
 * unit strings. Both buttons dismiss the dialog first and then notify the listener set through
 * setOptionSelectedListener. Cancel always reports onCancel; OK reports the unit at the wheel's
 * selected position. The wheel and mUnits get the same list, so a wheel position indexes mUnits
 * directly.
 */
package com.ralsavan.country.framework.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.List;

/**
 * 单位选择对话框：滚轮列出单位，“确定”回调选中的单位和位置，“取消”回调onCancel
 */
public class UnitSelectionDialog extends Dialog {

    private final List<String> mUnits;
    private final WheelPicker mWheelPicker;
    private OnOptionSelectedListener mListener;

    public UnitSelectionDialog(Context context, LayoutInflater inflater, List<String> units) {
        super(context);
        // Must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mUnits = units;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout actions = new LinearLayout(context);
        TextView tvCancel = actionView(context, context.getString(android.R.string.cancel));
        View space = new View(context);
        TextView tvOk = actionView(context, context.getString(android.R.string.ok));
        actions.addView(tvCancel);
        // A zero-width view with weight 1 takes all the spare width, pushing OK to the right edge.
        actions.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        actions.addView(tvOk);
        root.addView(actions);

        mWheelPicker = new WheelPicker(context);
        mWheelPicker.setData(units);
        root.addView(mWheelPicker);
        setContentView(root);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onCancel(UnitSelectionDialog.this);
                }
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Read after dismiss; the wheel still holds its selection.
                int position = mWheelPicker.getSelectedItemPosition();
                // No callback at all when there is no listener, no unit list, or the position is
                // past the end; an empty list has size 0, so it never reports.
                if (mListener != null && mUnits != null && position < mUnits.size()) {
                    mListener.onOk(UnitSelectionDialog.this, mUnits.get(position), position);
                }
            }
        });
    }

    private TextView actionView(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    public void setOptionSelectedListener(OnOptionSelectedListener listener) {
        mListener = listener;
    }

    public interface OnOptionSelectedListener {

        void onOk(UnitSelectionDialog unitSelectionDialog, String selected, int selectedPosition);

        void onCancel(UnitSelectionDialog unitSelectionDialog);
    }
}
