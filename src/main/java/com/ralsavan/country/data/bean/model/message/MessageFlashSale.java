/*
 * Event object describing one flash-sale action: optType picks the action, and the payload is
 * either a home-page rule item (flashSaleItem) or a goods-list item (rushGoodsItem), with each
 * constructor setting only one of them. The static factories pair each action code with the
 * matching constructor, and the optional source, flashType and callBack fields ride along.
 * OPT_ITEM_CLICKED, OPT_ADD_NOTICE and OPT_CHECK_STATUS each come with either payload, so a
 * receiver should switch on optType and then check which payload is non-null. The callBack gives
 * the receiver a way to report a status or a failure back to the sender.
 */
package com.ralsavan.country.data.bean.model.message;

import com.ralsavan.country.data.bean.model.RushBuyGoodsListResultBean;
import com.ralsavan.country.data.bean.model.RushBuyHomeResultBean;

public class MessageFlashSale {

    /**
     * Action codes 1 to 6; nothing in this class checks optType against them, so any int passed to
     * a constructor is stored.
     */
    public static final int OPT_MORE = 1;
    public static final int OPT_ITEM_CLICKED = 2;
    public static final int OPT_ITEM_CART = 3; // 商品的购物车操作
    public static final int OPT_ADD_NOTICE = 4;
    public static final int OPT_CHECK_STATUS = 5;
    public static final int OPT_FLASH_SALE_ITEM_CLICK = 6;


    /**
     * 不同 home 页面、商品列表页面点击消息的来源
     */
    public static final String SOURCE_HOME = "SOURCE_HOME";
    /**
     * 默认的 “进行中活动” 板块来源
     */
    public static final String SOURCE_DEFAULT_ONGOING = "SOURCE_DEFAULT_ONGOING";
    /**
     * 默认的 “进行中活动” 板块之 “FlashSale" 商品列表页面来源
     */
    public static final String SOURCE_DEFAULT_ONGOING_FLASH_LIST = "SOURCE_DEFAULT_ONGOING_FLASH_LIST";
    /**
     * Each source value is the same text as its constant name; this class only stores source and
     * never compares it.
     */
    public static final String SOURCE_DEFAULT_UPGOING = "SOURCE_DEFAULT_UPGOING";
    public static final String SOURCE_DEFAULT_UPGOING_FLASH_LIST = "SOURCE_DEFAULT_UPGOING_FLASH_LIST";
    public int optType;
    /**
     * Null unless one of the rule-item constructors set it.
     */
    public RushBuyHomeResultBean.RushBuyRuleListBean flashSaleItem;
    public RushBuyGoodsListResultBean.GoodsListBean rushGoodsItem;
    public String source;
    /**
     * 闪购的类型
     */
    public int flashType;

    /**
     * 具体的商品点击时，回传的数据结构，用于对控件更新
     */
    public static interface MessageCallBack {
        /**
         * 被观察者操作成功的回调
         * @param status //对应的 AMP 商品/专场的状态（是否提醒或者已提醒）
         */
        void onSuccess(int status);

        /**
         * 被观察者操作失败的回调
         */
        void onFailure();
    }

    /*
     *   RushBuyGoodsListResultBean.GoodsListBean 专场列表商品
     *   RushBuyHomeResultBean.RushBuyRuleListBean 首页闪购专场 item
     * */

    public MessageCallBack callBack;

    public MessageCallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(MessageCallBack callBack) {
        this.callBack = callBack;
    }

    public MessageFlashSale(int optType, RushBuyHomeResultBean.RushBuyRuleListBean flashSaleItem) {
        this.optType = optType;
        this.flashSaleItem = flashSaleItem;
    }

    public MessageFlashSale(int optType, RushBuyHomeResultBean.RushBuyRuleListBean flashSaleItem, int flashType) {
        this.optType = optType;
        this.flashSaleItem = flashSaleItem;
        this.flashType = flashType;
    }

    public MessageFlashSale(int optType, RushBuyGoodsListResultBean.GoodsListBean rushGoodsItem, String source) {
        this.optType = optType;
        this.rushGoodsItem = rushGoodsItem;
        this.source = source;
    }

    /**
     * Leaves source null and flashType 0; newInstanceCheckNotice for rule items builds its message
     * through this constructor.
     */
    public MessageFlashSale(int optType, RushBuyHomeResultBean.RushBuyRuleListBean flashSaleItem, MessageCallBack callBack) {
        this.optType = optType;
        this.flashSaleItem = flashSaleItem;
        this.callBack = callBack;
    }

    public MessageFlashSale(int optType, RushBuyHomeResultBean.RushBuyRuleListBean flashSaleItem, String source, MessageCallBack callBack) {
        this.optType = optType;
        this.flashSaleItem = flashSaleItem;
        this.source = source;
        this.callBack = callBack;
    }

    public MessageFlashSale(int optType, RushBuyGoodsListResultBean.GoodsListBean rushGoodsItem, String source, MessageCallBack callBack) {
        this.optType = optType;
        this.rushGoodsItem = rushGoodsItem;
        this.callBack = callBack;
        this.source = source;
    }

    /**
     * Passes a newly created empty RushBuyRuleListBean, so flashSaleItem is non-null for OPT_MORE
     * even though it carries no data from the caller.
     */
    public static MessageFlashSale newInstanceMore() {
        return new MessageFlashSale(OPT_MORE, new RushBuyHomeResultBean.RushBuyRuleListBean());
    }

    public static MessageFlashSale newInstanceItem(RushBuyHomeResultBean.RushBuyRuleListBean flashSaleItem) {
        return new MessageFlashSale(OPT_ITEM_CLICKED, flashSaleItem);
    }
    /**
     * The only factory that sets flashType; every other factory leaves it 0.
     */
    public static MessageFlashSale newInstanceFlashSaleItem(RushBuyHomeResultBean.RushBuyRuleListBean flashSaleItem,int falshType) {
        return new MessageFlashSale(OPT_FLASH_SALE_ITEM_CLICK, flashSaleItem,falshType);
    }

    /**
     * Same OPT_ITEM_CLICKED code as the rule-item overload, but fills rushGoodsItem and source
     * instead, leaving flashSaleItem null.
     */
    public static MessageFlashSale newInstanceItem(RushBuyGoodsListResultBean.GoodsListBean rushGoodsItem, String source) {
        return new MessageFlashSale(OPT_ITEM_CLICKED, rushGoodsItem, source);
    }

    // 提醒
    public static MessageFlashSale newInstanceAddNotice(RushBuyHomeResultBean.RushBuyRuleListBean flashSaleItem, String source, MessageCallBack callBack) {
        // Uses the four-argument rule-item constructor, so source and callBack are set and
        // rushGoodsItem stays null.
        return new MessageFlashSale(OPT_ADD_NOTICE, flashSaleItem, source, callBack);
    }

    // 商品列表提醒操作
    public static MessageFlashSale newInstanceAddNotice(RushBuyGoodsListResultBean.GoodsListBean rushGoodsItem, String source, MessageCallBack callBack) {
        return new MessageFlashSale(OPT_ADD_NOTICE, rushGoodsItem, source, callBack);
    }

    /**
     * 查看专场状态对应的商品状态
     */
    public static MessageFlashSale newInstanceCheckNotice(RushBuyHomeResultBean.RushBuyRuleListBean flashSaleItem, MessageCallBack callBack) {
        return new MessageFlashSale(OPT_CHECK_STATUS, flashSaleItem, callBack);
    }

    /**
     * 查看商品状态对应的商品状态
     */
    public static MessageFlashSale newInstanceCheckNotice(RushBuyGoodsListResultBean.GoodsListBean rushGoodsItem, String source, MessageCallBack callBack) {
        // Same action code as the rule-item check above, but with a goods-list payload and a
        // source; the rule-item variant leaves source null.
        return new MessageFlashSale(OPT_CHECK_STATUS, rushGoodsItem, source, callBack);
    }

    // 购物车操作
    public static MessageFlashSale newInstanceCart(RushBuyHomeResultBean.RushBuyRuleListBean flashSaleItem) {
        // Cart action built from a rule item alone; no source or callBack is attached, so the
        // receiver has no way to report a result through it.
        return new MessageFlashSale(OPT_ITEM_CART, flashSaleItem);
    }
}
