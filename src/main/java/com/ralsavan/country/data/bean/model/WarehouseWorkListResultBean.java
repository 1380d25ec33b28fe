/*
 * Holds the booking time slots a warehouse offers. Each slot's string is exposed as the text a
 * picker dialog shows.
 */
package com.ralsavan.country.data.bean.model;

import cn.lansus.wj.picktimedialog.model.IPickerViewData;
import java.util.List;

/**
 * 仓库可预约的工作时间
 */
public class WarehouseWorkListResultBean extends BaseResultBean {

    /**
     * No initializer, so it is null until filled.
     */
    private List<WorkListBean> workList;

    public List<WorkListBean> getWorkList() {
        return workList;
    }

    public static class WorkListBean implements IPickerViewData {

        private String workTime;

        @Override
        public String getPickerViewText() {
            // The picker shows the raw workTime string unchanged, so this must return
            // display-ready text.
            return workTime;
        }
        public String getWorkTime() {
            return workTime;
        }
    }
}
