/*
 * DatePickerDialog that listens to itself: a confirmed date goes to onSelectedOption with the
 * month shifted to 1–12 and a zero-padded string, and cancelling calls onCancelOption. Build it
 * through newInstance, then set the listener and optionally the start date.
 */
package com.ralsavan.country.framework.ui.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * 日期选择对话框：选中后回调 年、月(1-12)、日 和 "yyyy-MM-dd" 格式的日期
 */
public class DateSelectDialog extends DatePickerDialog implements DatePickerDialog.OnDateSetListener {

    private OnDateOptionListener mOptionListener;

    private DateSelectDialog(Context context) {
        super(context);
        setOnDateSetListener(this);
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mOptionListener != null) {
                    mOptionListener.onCancelOption();
                }
            }
        });
    }

    public static DateSelectDialog newInstance(Context context) {
        return new DateSelectDialog(context);
    }

    public void setOptionListener(OnDateOptionListener optionListener) {
        mOptionListener = optionListener;
    }

    //打开时显示的日期
    public void initDate(Calendar calendar) {
        // Calendar.MONTH is already 0-based like the picker, so it is passed on unchanged.
        updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        if (mOptionListener != null) {
            // The picker's month is 0-based; e.g. index 0 becomes month 1 and prints as 01, while
            // Locale.US keeps the digits ASCII.
            mOptionListener.onSelectedOption(year, month + 1, dayOfMonth,
                    String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
        }
    }

    public interface OnDateOptionListener {

        void onSelectedOption(int year, int month, int day, String date);

        void onCancelOption();
    }
}
