/*
 * Server result for re-applying for AIP. Its data reuses every AIP submit field through
 * inheritance and adds the chosen industry categories as a list.
 */
package com.ralsavan.country.data.bean.model;

import java.util.ArrayList;

/**
 * 重新申请AIP时，服务器返回的上次申请资料
 */
public class AIPReApplyInfoResultBean extends BaseResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * 上次提交的数据及其行业
     */
    public static class DataBean extends AIPApplyPostDataBean {
        private ArrayList<IndustryCategoryBean> categorys;

        public ArrayList<IndustryCategoryBean> getCategorys() {
            return categorys;
        }
    }
}
