/*
 * Detail of a group-buy deal: the activity product with its prices, images and shop. It also holds
 * a user list whose entries each name a group by joinId, along with a join count and the time
 * left.
 */
package com.ralsavan.country.data.bean.model;

import java.util.List;

/**
 * 团购详情：活动商品及参团用户
 */
public class GroupDealDetailBean extends BaseResultBean {

    private ActivityGoodsInfoBean activityGoodsInfo;
    private List<UserListBean> userList;

    public ActivityGoodsInfoBean getActivityGoodsInfo() {
        return activityGoodsInfo;
    }

    public List<UserListBean> getUserList() {
        return userList;
    }

    public static class ActivityGoodsInfoBean {
        //成团最少人数
        private int peopleMinNum;
        private String goodsName;
        //封面与各SKU图
        private List<String> images;
        private double originalPrice;
        //团购价
        private double activityPrice;
        private String eshopName;
        private String eshopLogo;

        public int getPeopleMinNum() {
            return peopleMinNum;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public List<String> getImages() {
            return images;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public double getActivityPrice() {
            return activityPrice;
        }

        public String getEshopName() {
            return eshopName;
        }

        public String getEshopLogo() {
            return eshopLogo;
        }
    }

    /**
     * One entry per group in the detail response, shown with a user's name and avatar.
     */
    public static class UserListBean {
        private String userName;
        private String logoUrl;
        private int joinNum;
        //剩余时间（秒）
        private String residueTime;
        //该团的id
        private long joinId;

        public long getJoinId() {
            return joinId;
        }

        public String getUserName() {
            return userName;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public int getJoinNum() {
            return joinNum;
        }

        /**
         * Time left in seconds, held as a string, so it must be parsed before counting down; for
         * example, "90" means a minute and a half.
         */
        public String getResidueTime() {
            return residueTime;
        }
    }
}
