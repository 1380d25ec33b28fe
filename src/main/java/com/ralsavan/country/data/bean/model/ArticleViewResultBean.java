/*
 * Read-only result for one article: title, image address and body text on top of BaseResultBean's
 * status fields.
 */
package com.ralsavan.country.data.bean.model;

/**
 * 资讯文章详情
 */
public class ArticleViewResultBean extends BaseResultBean {

    private String title;
    private String middleImg;
    //正文
    private String content;

    public String getTitle() {
        return title;
    }

    public String getMiddleImg() {
        return middleImg;
    }

    public String getContent() {
        return content;
    }
}
