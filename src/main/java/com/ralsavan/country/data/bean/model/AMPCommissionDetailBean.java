/*
 * Server result holding the details of one AMP commission record. Every field, including the
 * amount and the three rates, is a string, so the values are shown as they come and any arithmetic
 * needs parsing first.
 */
package com.ralsavan.country.data.bean.model;

/**
 * AMP佣金详情
 */
public class AMPCommissionDetailBean extends BaseResultBean {

    /**
     * The whole detail is nested under commissionVo, so callers read every field through
     * getCommissionVo().
     */
    private CommissionDetail commissionVo;

    public CommissionDetail getCommissionVo() {
        return commissionVo;
    }

    /**
     * Read-only: getters only, one for each field.
     */
    public static class CommissionDetail {
        private String orderCode;
        private String orderDate;
        private String orderTypeStr;
        private String statusStr;
        /**
         * The field name keeps its compeleteDate spelling as it stands.
         */
        private String compeleteDate;
        //买家
        private String userName;
        private String originSupplierName;
        private String orderForm;
        private String level;
        private String supplier;
        /**
         * The order amount as text, like the rates below.
         */
        private String amount;
        //平台佣金比例
        private String ralsavanCommissionRate;
        //营销佣金比例
        private String marketingCommissionRate;
        /**
         * Sales rate, the third rate beside the platform and marketing rates.
         */
        private String salesCommissionRate;
        /**
         * The commission as text; nothing here computes it from amount and the rates.
         */
        private String commission;

        public String getOrderCode() {
            return orderCode;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public String getOrderTypeStr() {
            return orderTypeStr;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public String getCompeleteDate() {
            return compeleteDate;
        }

        public String getUserName() {
            return userName;
        }

        public String getOriginSupplierName() {
            return originSupplierName;
        }

        public String getOrderForm() {
            return orderForm;
        }

        public String getLevel() {
            return level;
        }

        public String getSupplier() {
            return supplier;
        }

        public String getAmount() {
            return amount;
        }

        public String getRalsavanCommissionRate() {
            return ralsavanCommissionRate;
        }

        public String getMarketingCommissionRate() {
            return marketingCommissionRate;
        }

        public String getSalesCommissionRate() {
            return salesCommissionRate;
        }

        public String getCommission() {
            return commission;
        }
    }
}
