/*
 * Event object for a goods-related action: type holds one of the codes 0 to 18, and each
 * constructor assigns only one payload field (a ProductItemBean, a store goods bean, a group-deal
 * bean, a rush-buy rules bean, a goods id string or an isWholesale int), leaving the others null
 * or 0. The newInstance overloads cover four of the six constructors; the String and int payloads
 * are built with new directly.
 */
package com.ralsavan.country.data.bean.model.message;

import com.ralsavan.country.data.bean.model.GroupDealListBean;
import com.ralsavan.country.data.bean.model.ProductItemBean;
import com.ralsavan.country.data.bean.model.RushBuyProductListResultBean;
import com.ralsavan.country.data.bean.model.StoreGoodsResult;

public class MessageGoods {

    public static final int GOODS_ITEM = 0;
    public static final int GOODS_NEW = 1;
    public static final int GOODS_HOT = 2;
    public static final int GOODS_PROMOTION = 3;
    public static final int GOODS_SUBSCRIBE = 4;
    public static final int GOODS_ALL = 5;
    public static final int GOODS_MORE_PROMOTION = 6;
    public static final int GOODS_MORE_NEW = 7;
    public static final int GOODS_MORE_HOT = 8;
    public static final int GOODS_MORE_ALL = 9;
    public static final int GOODS_MORE_DISCOUNT = 10;
    public static final int GOODS_ADD_TO_CART = 11;

    public static final int GOODLIST_ADD_TO_CART = 12;
    public static final int GOODLIST_GOODS_DETAIL = 13;
    public static final int STORE_MORE_ALL = 14; // 电子商城
    public static final int STORE_GOODS_ITEM = 15; //电子商城--列表项
    public static final int STORE_GOODS_ADD_TO_CART = 16; //电子商城--加入购物车
    public static final int JUDGE_IS_WHOLESALE = 17; //判断产品是否可以批发
    public static final int GROUP_DEAL_ITEM = 18; //团购中的--列表详情
    /**
     * Not checked against the codes above, so any code can be paired with any payload, and the
     * receiver must read the field that matches the constructor used.
     */
    public int type;
    public ProductItemBean data;
    public StoreGoodsResult.DataBean.GoodsListBean storeGoodsBean;
    public String goodsId;
    public GroupDealListBean.DataListBean groupGoodsBean;
    public int isWholesale;
    public RushBuyProductListResultBean.RushBuyRulesBean rushBuyRulesBean;

    public MessageGoods(int type, ProductItemBean data) {
        this.type = type;
        this.data = data;
    }

    public MessageGoods(int type, StoreGoodsResult.DataBean.GoodsListBean data) {
        this.type = type;
        this.storeGoodsBean = data;
    }

    /**
     * The second int is stored in isWholesale; both parameters are ints, so swapped arguments
     * still compile and are stored as given.
     */
    public MessageGoods(int type, int isWholesale) {
        this.type = type;
        this.isWholesale = isWholesale;
    }

    public MessageGoods(int type, String goodsId) {
        this.type = type;
        this.goodsId = goodsId;
    }

    public MessageGoods(int type, GroupDealListBean.DataListBean groupGoodsBean) {
        this.type = type;
        this.groupGoodsBean = groupGoodsBean;
    }

    public MessageGoods(int type, RushBuyProductListResultBean.RushBuyRulesBean rushBuyRulesBean) {
        this.type = type;
        this.rushBuyRulesBean = rushBuyRulesBean;
    }

    public static MessageGoods newInstance(int type, ProductItemBean data) {
        return new MessageGoods(type, data);
    }

    public static MessageGoods newInstance(int type, GroupDealListBean.DataListBean data) {
        return new MessageGoods(type, data);
    }

    public static MessageGoods newInstance(int type, StoreGoodsResult.DataBean.GoodsListBean data) {
        return new MessageGoods(type, data);
    }

    public static MessageGoods newInstance(int type, RushBuyProductListResultBean.RushBuyRulesBean rushBuyRulesBean) {
        return new MessageGoods(type, rushBuyRulesBean);
    }

    public int getType() {
        return type;
    }

    /**
     * Returns only the ProductItemBean payload; for messages built with any other constructor it
     * is null.
     */
    public ProductItemBean getData() {
        return data;
    }
}
