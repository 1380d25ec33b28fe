/*
 * Event object carrying one int type; the only constructor stores its argument without checking it
 * against the three TYPE_ constants, so the initial 0 is always replaced.
 */
package com.ralsavan.country.data.bean.model.message;

public class MessageAMPMarket {
    /**
     * 显示 AMP 活动详情页面
     */
    public static final int TYPE_ACTIVITY_AMP_DETAIL = 1;
    /**
     * 查看更多推荐商品
     */
    public static final int TYPE_ACTIVITY_AMP_PRODUCTS_MORE = 2;
    /**
     * 查看AMP更多推荐供应商
     */
    public static final int TYPE_ACTIVITY_AMP_SUPPLIERS_MORE = 3;

    public int type = 0;

    public MessageAMPMarket(int type) {
        this.type = type;
    }
}
