// Stand-in for cn.lansus.wj.picktimedialog (not served by any registry): a start/end time range.
package cn.lansus.wj.picktimedialog.model;

import java.util.Calendar;

public class VehicleTraceTime {

    private final Calendar mStartTime;
    private final Calendar mEndTime;

    public VehicleTraceTime(Calendar startTime, Calendar endTime) {
        this.mStartTime = startTime;
        this.mEndTime = endTime;
    }

    public Calendar getStartTime() {
        return mStartTime;
    }

    public Calendar getEndTime() {
        return mEndTime;
    }
}
