/*
 * Message holding the id, name and cover of the goods to share.
 */
package com.ralsavan.country.data.bean.model.message;

/**
 * 商品分享消息
 */
public class MessageGoodsShare {

    /**
     * Boxed, so it may be null; unboxing it into a long then throws NullPointerException.
     */
    private Long goodsId;
    private String goodsName;
    private String coverUrl;

    /**
     * Stores all three values as given; no null check is done.
     */
    public MessageGoodsShare(Long goodsId, String goodsName, String coverUrl) {
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.coverUrl = coverUrl;
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }
}
