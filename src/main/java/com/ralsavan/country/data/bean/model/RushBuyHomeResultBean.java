/*
 * Home-page flash result: its data holds the first ongoing and the first upcoming session, each
 * with a rule list of goods. Sessions pair parsed timing (start, end, timeLeft) with transient
 * local countdown fields that the page updates through setters. data and each session's rule list
 * are created at construction, so a new instance has non-null containers, while the two sessions
 * themselves start null.
 */
package com.ralsavan.country.data.bean.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页闪购：正在进行与即将开始的第一场
 */
public class RushBuyHomeResultBean extends BaseResultBean {

    /**
     * Public and built at construction; RushBuyHomeModel and RushBuyHomeOnGoingBean also create
     * these eagerly.
     */
    public DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Both sessions are null until set, so callers check each before reading its times.
         */
        public FirstRushBuyBean firstOngoingRushBuy;
        public FirstRushBuyBean firstUpcomingRushBuy;

        public FirstRushBuyBean getFirstOngoingRushBuy() {
            return firstOngoingRushBuy;
        }

        public FirstRushBuyBean getFirstUpcomingRushBuy() {
            return firstUpcomingRushBuy;
        }
    }

    /**
     * 一场闪购
     */
    public static class FirstRushBuyBean {

        private String activityName;
        private String startDate;
        private String endDate;
        private long timeLeft;//距开始/结束的毫秒数
        /**
         * Starts empty rather than null, so a new session iterates zero rules.
         */
        private List<RushBuyRuleListBean> rushBuyRuleList = new ArrayList<>();
        /**
         * No sentinel here, unlike RushBuyBean's -1. A new session reads 0 here and false for
         * startCounting, so a view checks startCounting to tell an unstarted countdown from one
         * that reached zero.
         */
        private transient long currentTimeLeft;//本地倒计时剩余毫秒
        private transient boolean startCounting;//本地倒计时是否已开始

        public String getActivityName() {
            return activityName;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public long getTimeLeft() {
            return timeLeft;
        }

        public List<RushBuyRuleListBean> getRushBuyRuleList() {
            return rushBuyRuleList;
        }

        public long getCurrentTimeLeft() {
            return currentTimeLeft;
        }

        /**
         * Written by the page as it counts down, while timeLeft keeps the parsed value.
         */
        public void setCurrentTimeLeft(long currentTimeLeft) {
            this.currentTimeLeft = currentTimeLeft;
        }

        public boolean isStartCounting() {
            return startCounting;
        }

        public void setStartCounting(boolean startCounting) {
            this.startCounting = startCounting;
        }
    }

    /**
     * 闪购商品规则
     */
    public static class RushBuyRuleListBean {

        /**
         * int here, while goodsId, rushBuyId and skuId are boxed Longs that can be null; unboxing
         * a null one throws NullPointerException, so check first.
         */
        private int id;
        private Long goodsId;
        private Long rushBuyId;
        private Long skuId;
        private String goodsName;
        private String goodsImgUrl;
        private String activityName;
        private String startDate;
        private String endDate;
        private long timeLeft;
        /**
         * Boxed Integers as well, defaulting to null rather than 0.
         */
        private Integer minRushQuantity;
        private Integer wholesaleRushQuantity;
        private double discountPercentage;
        private double wholesaleDiscountPercentage;
        private double promotionPrice;
        private double originalPrice;
        private double minOriginalWholesalePrice;
        private int isAdp;//0只显示零售价

        public int getId() {
            return id;
        }

        public Long getGoodsId() {
            return goodsId;
        }

        public Long getRushBuyId() {
            return rushBuyId;
        }

        public Long getSkuId() {
            return skuId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsImgUrl() {
            return goodsImgUrl;
        }

        public String getActivityName() {
            return activityName;
        }

        /**
         * Unlike the prices, a rule's session fields are settable, so a caller can stamp a rule
         * with its session's name, dates and time left.
         */
        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public long getTimeLeft() {
            return timeLeft;
        }

        public void setTimeLeft(long timeLeft) {
            this.timeLeft = timeLeft;
        }

        public Integer getMinRushQuantity() {
            return minRushQuantity;
        }

        public Integer getWholesaleRushQuantity() {
            return wholesaleRushQuantity;
        }

        public double getDiscountPercentage() {
            return discountPercentage;
        }

        public double getWholesaleDiscountPercentage() {
            return wholesaleDiscountPercentage;
        }

        public double getPromotionPrice() {
            return promotionPrice;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public double getMinOriginalWholesalePrice() {
            return minOriginalWholesalePrice;
        }

        public int getIsAdp() {
            return isAdp;
        }
    }
}
