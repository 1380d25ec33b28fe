/*
 * Server result of an AIP status query. The audit status sits three levels down, at data, then
 * companyDraft, then auditStatus.
 */
package com.ralsavan.country.data.bean.model;

/**
 * 查询AIP申请状态的结果
 */
public class AIPQueryStatusResultBean extends BaseResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private CompanyDraftBean companyDraft;

        public CompanyDraftBean getCompanyDraft() {
            return companyDraft;
        }

        public static class CompanyDraftBean {
            //审核状态：-1待审核，0未通过，1、2已通过
            private int auditStatus;

            public int getAuditStatus() {
                return auditStatus;
            }
        }
    }
}
