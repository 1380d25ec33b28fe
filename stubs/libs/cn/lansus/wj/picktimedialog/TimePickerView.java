// Stand-in for cn.lansus.wj.picktimedialog (not served by any registry): the time-picker kinds a PickTimeDialog can show.
package cn.lansus.wj.picktimedialog;

public class TimePickerView {

    public enum Type {
        /** 年、月、日 */
        YEAR_MONTH_DAY
    }
}
