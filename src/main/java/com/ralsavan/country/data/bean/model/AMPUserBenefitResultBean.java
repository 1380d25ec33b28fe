/*
 * Server result of AMP benefit records. It holds the benefit types for a picker, the records
 * grouped by date string, and the commission and score totals as text. BenefitItemBean is also the
 * item type of AMPTrendsResultBean. BenefitTypeBean's toString gives the text that the picker
 * shows.
 */
package com.ralsavan.country.data.bean.model;

import java.util.List;
import java.util.Map;

/**
 * AMP收益记录（佣金、积分）
 */
public class AMPUserBenefitResultBean extends BaseResultBean {

    //活动类型
    private List<BenefitTypeBean> myItems;
    //按日期分组的收益记录
    private Map<String, List<BenefitItemBean>> benefitMap;
    /**
     * Both totals are strings and are not derived from benefitMap here.
     */
    private String commissionTotal;
    private String scoreTotal;

    public List<BenefitTypeBean> getMyItems() {
        return myItems;
    }

    public void setMyItems(List<BenefitTypeBean> myItems) {
        this.myItems = myItems;
    }

    public Map<String, List<BenefitItemBean>> getBenefitMap() {
        return benefitMap;
    }

    /**
     * Replaces the map reference, so the caller's map becomes the one held here.
     */
    public void setBenefitMap(Map<String, List<BenefitItemBean>> benefitMap) {
        this.benefitMap = benefitMap;
    }

    public String getCommissionTotal() {
        return commissionTotal;
    }

    public String getScoreTotal() {
        return scoreTotal;
    }

    /**
     * One benefit type. benefitCode and ampBenefitType are strings, and benefitName is exposed
     * only through toString.
     */
    public static class BenefitTypeBean {
        private String benefitName;
        private String benefitCode;
        private String ampBenefitType;

        public String getBenefitCode() {
            return benefitCode;
        }

        public String getAmpBenefitType() {
            return ampBenefitType;
        }

        //下拉框中显示的名称，空项显示为空白
        @Override
        public String toString() {
            // Returns empty text instead of null, so a type with no name shows as a blank entry
            // rather than the word null.
            return benefitName == null ? "" : benefitName;
        }
    }

    public static class BenefitItemBean {
        private String description;
        /**
         * A double amount, shown both for commission and for score records.
         */
        private double amount;
        private String createTime;
        //佣金记录id，大于0时可查看佣金详情
        private long orderCommissionId;
        //0商品佣金，1营销商订单佣金
        private int commissionType;

        public String getDescription() {
            return description;
        }

        public double getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public long getOrderCommissionId() {
            return orderCommissionId;
        }

        public int getCommissionType() {
            return commissionType;
        }
    }
}
