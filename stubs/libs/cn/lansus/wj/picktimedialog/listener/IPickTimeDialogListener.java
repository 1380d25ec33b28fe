// Stand-in for cn.lansus.wj.picktimedialog (not served by any registry): receives the range chosen in a PickTimeDialog.
package cn.lansus.wj.picktimedialog.listener;

public interface IPickTimeDialogListener {

    /**
     * @param o 选择结果，一个 VehicleTraceTime；清除时起止时间为 null
     */
    void onSelected(Object o);
}
