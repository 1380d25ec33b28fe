// Stand-in for cn.lansus.wj.picktimedialog (not served by any registry): a dialog that picks a start and an end date and reports them as a VehicleTraceTime.
package cn.lansus.wj.picktimedialog;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import cn.lansus.wj.picktimedialog.listener.IPickTimeDialogListener;
import cn.lansus.wj.picktimedialog.model.VehicleTraceTime;

/**
 * 用法：new PickTimeDialog(context).setMaxTime(..).setOnPickTimeDialogListener(..).setType(..).create()，
 * 之后 setViable(true) 显示、setViable(false) 隐藏。
 * "OK" 回调所选起止日期，"Clear" 回调起止均为 null 的 VehicleTraceTime。
 */
public class PickTimeDialog {

    private final Context mContext;
    private Calendar mMaxTime;
    private IPickTimeDialogListener mListener;

    private AlertDialog mDialog;
    private Button mStartButton;
    private Button mEndButton;
    private Calendar mStartTime;
    private Calendar mEndTime;

    public PickTimeDialog(Context context) {
        this.mContext = context;
    }

    /**
     * 可选的最晚日期。
     */
    public PickTimeDialog setMaxTime(Calendar maxTime) {
        this.mMaxTime = maxTime;
        return this;
    }

    public PickTimeDialog setOnPickTimeDialogListener(IPickTimeDialogListener listener) {
        this.mListener = listener;
        return this;
    }

    /**
     * 选择的精度。唯一的类型 YEAR_MONTH_DAY 只选日期，这正是本对话框的做法。
     */
    public PickTimeDialog setType(TimePickerView.Type type) {
        return this;
    }

    public PickTimeDialog create() {
        LinearLayout content = new LinearLayout(mContext);
        content.setOrientation(LinearLayout.VERTICAL);
        mStartButton = new Button(mContext);
        mEndButton = new Button(mContext);
        content.addView(mStartButton);
        content.addView(mEndButton);
        mStartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(true);
            }
        });
        mEndButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(false);
            }
        });
        updateButtons();

        mDialog = new AlertDialog.Builder(mContext)
                .setView(content)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        notifySelected(mStartTime, mEndTime);
                    }
                })
                .setNeutralButton("Clear", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mStartTime = null;
                        mEndTime = null;
                        updateButtons();
                        notifySelected(null, null);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        return this;
    }

    /**
     * 显示或隐藏对话框。
     */
    public void setViable(boolean visible) {
        if (mDialog == null) {
            create();
        }
        if (visible) {
            mDialog.show();
        } else if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    private void pickDate(final boolean start) {
        Calendar initial = start ? mStartTime : mEndTime;
        if (initial == null) {
            initial = mMaxTime != null ? mMaxTime : Calendar.getInstance();
        }
        DatePickerDialog picker = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(year, month, dayOfMonth);
                if (start) {
                    mStartTime = picked;
                } else {
                    mEndTime = picked;
                }
                updateButtons();
            }
        }, initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
        if (mMaxTime != null) {
            picker.getDatePicker().setMaxDate(mMaxTime.getTimeInMillis());
        }
        picker.show();
    }

    private void updateButtons() {
        mStartButton.setText("Start: " + format(mStartTime));
        mEndButton.setText("End: " + format(mEndTime));
    }

    private String format(Calendar calendar) {
        if (calendar == null) {
            return "-";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.getTime());
    }

    private void notifySelected(Calendar start, Calendar end) {
        if (mListener != null) {
            // 传副本：调用方可能修改收到的 Calendar
            mListener.onSelected(new VehicleTraceTime(
                    start == null ? null : (Calendar) start.clone(),
                    end == null ? null : (Calendar) end.clone()));
        }
    }
}
