/*
 * Result listing articles, each with id, title, summary text and one image address; all fields are
 * read-only and unassigned in this code.
 */
package com.ralsavan.country.data.bean.model;

import java.util.List;

/**
 * 资讯文章列表
 */
public class ArticleListResultBean extends BaseResultBean {

    private List<ArticleListBean> articleList;

    public List<ArticleListBean> getArticleList() {
        return articleList;
    }

    public static class ArticleListBean {
        /**
         * Primitive long, so a missing id reads as 0 rather than null.
         */
        private long id;
        private String title;
        //摘要
        private String abstracts;
        private String middleImg;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAbstracts() {
            return abstracts;
        }

        public String getMiddleImg() {
            return middleImg;
        }
    }
}
