/*
 * Click message from the nearby page's goods header, holding the tab code and the view that was
 * clicked.
 */
package com.ralsavan.country.data.bean.model.message;

import android.view.View;

/**
 * 附近页面商品头部的点击消息：0 地图，1 促销，2 最近
 */
public class MessageNearbyFragment {

    public int type;
    /**
     * Holds a live View reference, so receivers should not keep the message beyond that view's
     * lifetime.
     */
    public View view;

    public MessageNearbyFragment(int type, View view) {
        this.type = type;
        this.view = view;
    }
}
