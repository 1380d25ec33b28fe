/*
 * Carries one goods-related event as an int type code, one of the eighteen constants 0 to 17, plus
 * a single payload. Each constructor sets type and exactly one payload field and leaves the others
 * null or 0, so a receiver must read the field that matches the constructor the sender used. The
 * static newInstance methods forward to four of the six constructors; the goodsId and isWholesale
 * forms can only be built with new.
 */
package com.ralsavan.country.data.bean.model.message;

import com.ralsavan.country.data.bean.model.GroupDealListBean;
import com.ralsavan.country.data.bean.model.ProductItemBean;
import com.ralsavan.country.data.bean.model.RushBuyProductListResultBean;
import com.ralsavan.country.data.bean.model.StoreGoodsResult;

/**
 * Desc: 行情-ampGoodsAdapter交互
 */

public class MessageMarketGoods {

    /**
     * 商品-商品item
     */
    public static final int GOODS_ITEM = 0;

    /**
     * 商品-最新行情
     */
    public static final int GOODS_NEW = 1;

    /**
     * 商品-热销榜单
     */
    public static final int GOODS_HOT = 2;

    /**
     * 商品-特价促销
     */
    public static final int GOODS_PROMOTION = 3;

    /**
     * 商品-商品订阅
     */
    public static final int GOODS_SUBSCRIBE = 4;

    /**
     * 商品-全部货品
     */
    public static final int GOODS_ALL = 5;

    /**
     * 商品-更多-特价促销
     */
    public static final int GOODS_MORE_PROMOTION = 6;

    /**
     * 商品-更多-最新行情
     */
    public static final int GOODS_MORE_NEW = 7;

    /**
     * 商品-更多-热销榜单
     */
    public static final int GOODS_MORE_HOT = 8;

    /**
     * 商品-更多-全部货品
     */
    public static final int GOODS_MORE_ALL = 9;

    /**
     * 商品-加入购物车
     */
    public static final int GOODS_ADD_TO_CART = 10;

    /**
     * 商品列表-加入购物车
     */
    public static final int GOODLIST_ADD_TO_CART = 11;

    /**
     * 商品列表-查看商品详情
     */
    public static final int GOODLIST_GOODS_DETAIL = 12;

    /**
     * 店铺-查看更多
     */
    public static final int STORE_MORE_ALL = 13;

    /**
     * 店铺-商品item
     */
    public static final int STORE_GOODS_ITEM = 14;

    /**
     * 店铺-加入购物车
     */
    public static final int STORE_GOODS_ADD_TO_CART = 15;

    /**
     * 判断商品是否支持批发
     */
    public static final int JUDGE_IS_WHOLESALE = 16;

    /**
     * 商品-团购
     */
    public static final int GROUP_DEAL_ITEM = 17;

    /**
     * Nothing in this class checks that type is one of the constants or that it matches the
     * payload that was set. For example, new MessageMarketGoods(GOODS_ITEM, 1) stores 0 as type
     * and 1 in isWholesale.
     */
    public int type;
    public ProductItemBean data;
    public GroupDealListBean.DataListBean groupGoodsBean;
    public StoreGoodsResult.DataBean.GoodsListBean storeGoodsBean;
    public String goodsId;
    public RushBuyProductListResultBean.RushBuyRulesBean rushBuyRulesBean;
    /**
     * Stays 0 unless the (int, int) constructor is used, so a 0 here cannot tell a set value from
     * an unset one.
     */
    public int isWholesale;

    public MessageMarketGoods(int type, ProductItemBean data) {
        this.type = type;
        this.data = data;
    }

    /**
     * Five constructors take a reference as their second argument, so a bare null there is
     * ambiguous and will not compile without a cast to the intended type.
     */
    public MessageMarketGoods(int type, String goodsId) {
        this.type = type;
        this.goodsId = goodsId;
    }

    public MessageMarketGoods(int type, GroupDealListBean.DataListBean groupGoodsBean) {
        this.type = type;
        this.groupGoodsBean = groupGoodsBean;
    }

    public MessageMarketGoods(int type, StoreGoodsResult.DataBean.GoodsListBean data) {
        this.type = type;
        this.storeGoodsBean = data;
    }

    public MessageMarketGoods(int type, RushBuyProductListResultBean.RushBuyRulesBean rushBuyRulesBean) {
        this.type = type;
        this.rushBuyRulesBean = rushBuyRulesBean;
    }

    public MessageMarketGoods(int type, int isWholesale) {
        this.type = type;
        this.isWholesale = isWholesale;
    }

    public static MessageMarketGoods newInstance(int type, ProductItemBean data) {
        return new MessageMarketGoods(type, data);
    }

    public static MessageMarketGoods newInstance(int type, GroupDealListBean.DataListBean groupGoodsBean) {
        return new MessageMarketGoods(type, groupGoodsBean);
    }

    public static MessageMarketGoods newInstance(int type, StoreGoodsResult.DataBean.GoodsListBean data) {
        return new MessageMarketGoods(type, data);
    }

    public static MessageMarketGoods newInstance(int type, RushBuyProductListResultBean.RushBuyRulesBean rushBuyRulesBean) {
        return new MessageMarketGoods(type, rushBuyRulesBean);
    }

    public int getType() {
        return type;
    }

    /**
     * Returns only the ProductItemBean payload, which is null when the message was built with any
     * other constructor.
     */
    public ProductItemBean getData() {
        return data;
    }
}
