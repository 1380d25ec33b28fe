/*
 * Holds cheque types as id and name pairs; whichever of the two fields a response did not fill
 * stays null.
 */
package com.ralsavan.country.data.bean.model;

import java.util.List;

/**
 * 支票类型：列表查询返回checkTypeList，新增类型返回checkType
 */
public class CheckTypeListBean extends BaseResultBean {

    private List<CheckTypeBean> checkTypeList;
    private CheckTypeBean checkType;

    public List<CheckTypeBean> getCheckTypeList() {
        return checkTypeList;
    }

    public CheckTypeBean getCheckType() {
        return checkType;
    }

    public static class CheckTypeBean {
        private long id;
        private String name;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
