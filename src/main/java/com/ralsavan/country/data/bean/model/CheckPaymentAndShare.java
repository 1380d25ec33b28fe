/*
 * Result returned after a group-buy payment check, holding the activity data used for sharing
 * (member counts, remaining time, share picture and link, goods name and prices) and the group
 * starter's name, avatar and time. All fields are read-only, and both prices are strings.
 */
package com.ralsavan.country.data.bean.model;

/**
 * 团购支付结果及分享信息
 */
public class CheckPaymentAndShare extends BaseResultBean {

    private ActivityInfoBean activityInfo;
    //开团人
    private JoinInfoBean joinInfo;

    public ActivityInfoBean getActivityInfo() {
        return activityInfo;
    }

    public JoinInfoBean getJoinInfo() {
        return joinInfo;
    }

    public static class ActivityInfoBean {
        //成团最少人数
        private int peopleMinNum;
        /**
         * Both counts are plain ints returned as received; no code here compares joinNum with
         * peopleMinNum or clamps either value.
         */
        private int joinNum;
        //剩余时间（秒）
        private long residueTime;
        private String sharePicUrl;
        private String shareUrl;
        private String goodsName;
        /**
         * Prices are strings, so comparing activity and original price needs parsing by the
         * reader.
         */
        private String activityPrice;
        private String originalPrice;

        public int getPeopleMinNum() {
            return peopleMinNum;
        }

        public int getJoinNum() {
            return joinNum;
        }

        /**
         * A seconds value turns into a countdown by division, e.g. 3725 / 3600 = 1 hour, remainder
         * 125 gives 2 minutes 5 seconds.
         */
        public long getResidueTime() {
            return residueTime;
        }

        public String getSharePicUrl() {
            return sharePicUrl;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getActivityPrice() {
            return activityPrice;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }
    }

    public static class JoinInfoBean {
        private String logoUrl;
        private String userName;
        private String createTime;

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getUserName() {
            return userName;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
