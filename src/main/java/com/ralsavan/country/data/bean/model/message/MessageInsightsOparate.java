/*
 * Message for a click on an Insights article, holding an int type and the article id.
 */
package com.ralsavan.country.data.bean.model.message;

/**
 * Insights 文章点击消息
 */
public class MessageInsightsOparate {

    public int type;
    /**
     * Primitive, so it is 0 unless set.
     */
    public long articleId;

    public MessageInsightsOparate(int type, long articleId) {
        this.type = type;
        this.articleId = articleId;
    }
}
