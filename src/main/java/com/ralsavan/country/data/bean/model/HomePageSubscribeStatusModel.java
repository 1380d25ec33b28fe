/*
 * Adapter row for the subscribe state; its static check decides whether subscribed goods should be
 * fetched.
 */
package com.ralsavan.country.data.bean.model;

import com.ralsavan.country.data.bean.BaseAdapterItem;

/**
 * 首页订阅状态：是否登录，以及当前用户是否有过订阅
 */
public class HomePageSubscribeStatusModel extends BaseAdapterItem {

    public boolean isLogin;
    /**
     * 未登录时为 null
     */
    public SubscribeCkeckResultBean subscribeCkeckResultBean;

    /**
     * 已登录、查询成功且有过订阅时，才需要获取订阅到的商品
     */
    public static boolean isShouldGetSubscribedGoods(boolean isLogin, SubscribeCkeckResultBean subscribeCkeckResultBean) {
        // The short-circuit order matters: when not logged in, the bean is never read, so null is
        // accepted. For example, logged in with code 1 and isSubscribe 0 gives false.
        return isLogin
                && subscribeCkeckResultBean != null
                && subscribeCkeckResultBean.getCode() == 1
                && subscribeCkeckResultBean.getIsSubscribe() == 1;
    }
}
