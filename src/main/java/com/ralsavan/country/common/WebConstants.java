/*
 * Builds the mobile site page addresses as format strings with %s placeholders, each concatenated
 * from InterfaceConstants.API_MOBILE. The static block builds them when the class loads. update
 * rebuilds them after CommonConstants.updateCurrentCountryMobileUrl changes the mobile root.
 * ShareEshop instead reads API_MOBILE on every call, so it cannot go stale.
 */
package com.ralsavan.country.common;

/**
 * 手机版网页地址（H5页面），以当前国家的手机版根地址拼接
 */
public class WebConstants {

    //商品详情，参数：商品id
    public static String GOODS_DETAIL;
    //分享商品，参数：商品名、商品id、分享人id
    public static String SHARE_GOODS;
    //红包，参数：用户id
    public static String RED_PACKET;
    //我的红包，参数：用户id
    public static String MY_RED_PACKET;
    //福利中心，参数：用户id
    public static String WELFARE_CENTER;

    static {
        update();
    }

    /** 按 InterfaceConstants.API_MOBILE 拼接各地址: 手机版地址设置变了 (CommonConstants.updateCurrentCountryMobileUrl) 时重新拼接 */
    static void update() {
        // For example, with a mobile root R, formatting GOODS_DETAIL with id 42 gives
        // R/goods/detail?goodsId=42.
        GOODS_DETAIL = InterfaceConstants.API_MOBILE + "/goods/detail?goodsId=%s";
        // The three placeholders are filled in order: goods name, goods id, then sharer id, with
        // the name and id placed in the path.
        SHARE_GOODS = InterfaceConstants.API_MOBILE + "/goods/%s-%s.html?shareUserId=%s";
        RED_PACKET = InterfaceConstants.API_MOBILE + "/redPacket?userId=%s";
        MY_RED_PACKET = InterfaceConstants.API_MOBILE + "/redPacket/mine?userId=%s";
        WELFARE_CENTER = InterfaceConstants.API_MOBILE + "/welfareCenter?userId=%s";
    }

    //分享网店，参数：网店域名
    public static String ShareEshop() {
        return InterfaceConstants.API_MOBILE + "/eshop/%s";
    }
}
