/*
 * Carries one clicked home-page item: the activity constructor stores an activity bean and sets
 * type to TYPE_ACTIVITY_DETAIL, while the two ad constructors store their bean and leave type 0.
 * Receivers tell the cases apart by type and by which of the three fields is non-null.
 */
package com.ralsavan.country.data.bean.model.message;

import com.ralsavan.country.data.bean.model.AMPActivityListResultBean;
import com.ralsavan.country.data.bean.model.NewAdsWheelPicsFloorsInfoBean;
import com.ralsavan.country.data.bean.model.ShopWheelPicsFloorsInfoBean;

/**
 * 首页核心处可点击区域消息传递
 */
public class MessageHomePageAds {

    public static final int TYPE_ACTIVITY_DETAIL = 2;

    public int type = 0;
    public NewAdsWheelPicsFloorsInfoBean.DataListBean adItem;
    public AMPActivityListResultBean.ActivityListBean activityListBean;
    public ShopWheelPicsFloorsInfoBean.DataListBean shopAdItem;

    public MessageHomePageAds(AMPActivityListResultBean.ActivityListBean activityListBean) {
        this.activityListBean = activityListBean;
        type = TYPE_ACTIVITY_DETAIL;
    }

    public MessageHomePageAds(NewAdsWheelPicsFloorsInfoBean.DataListBean adItem) {
        this.adItem = adItem;
    }

    public MessageHomePageAds(ShopWheelPicsFloorsInfoBean.DataListBean adItem) {
        this.shopAdItem = adItem;
    }
}
