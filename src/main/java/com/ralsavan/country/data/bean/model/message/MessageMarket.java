/*
 * Each constructor stores its argument in one of three bean fields, and only the activity
 * constructor changes type, to TYPE_ACTIVITY_DETAIL (2). Ad and shop-ad messages both keep type 0,
 * so those two can only be told apart by checking which field is non-null.
 */
package com.ralsavan.country.data.bean.model.message;

import com.ralsavan.country.data.bean.model.AMPActivityListResultBean;
import com.ralsavan.country.data.bean.model.NewAdsWheelPicsFloorsInfoBean;
import com.ralsavan.country.data.bean.model.ShopWheelPicsFloorsInfoBean;

/**
 * AMP 首页 bannner 数据传递
 */
public class MessageMarket {

    /**
     * 显示 AMP 活动详情页面
     */
    public static final int TYPE_ACTIVITY_DETAIL = 2;

    public int type = 0;
    public NewAdsWheelPicsFloorsInfoBean.DataListBean adItem;
    public AMPActivityListResultBean.ActivityListBean activityListBean;
    public ShopWheelPicsFloorsInfoBean.DataListBean shopAdItem;

    public MessageMarket(AMPActivityListResultBean.ActivityListBean activityListBean) {
        this.activityListBean = activityListBean;
        type = TYPE_ACTIVITY_DETAIL;
    }

    public MessageMarket(NewAdsWheelPicsFloorsInfoBean.DataListBean adItem) {
        this.adItem = adItem;
    }

    public MessageMarket(ShopWheelPicsFloorsInfoBean.DataListBean adItem) {
        this.shopAdItem = adItem;
    }
}
