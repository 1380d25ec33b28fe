/*
 * Implements the article repository by posting to the B2C article endpoints through OkHttpCore's
 * static post, which parses replies into the result bean classes.
 */
package com.ralsavan.country.domain.repository.impl;

import static com.ralsavan.country.framework.http.OkHttpCore.post;

import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.data.bean.model.ArticleListResultBean;
import com.ralsavan.country.data.bean.model.ArticleViewResultBean;
import com.ralsavan.country.domain.repository.IInsightsReposity;

import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 资讯仓库：从服务器分页读取商业文章
 */
public class InsightsReposityImpl implements IInsightsReposity {

    @Override
    public Observable<ArticleListResultBean> loadArticleList(int pageNo, int pageSize) {
        // A LinkedHashMap keeps insertion order, so the body lists pageNo before pageSize. For
        // page 1 of size 20 it holds pageNo=1, pageSize=20.
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("pageNo", pageNo);
        body.put("pageSize", pageSize);
        return post(InterfaceConstants.ToAfricaApiNames_B2C.ARTICLE_LIST, body, ArticleListResultBean.class);
    }

    @Override
    public Observable<ArticleViewResultBean> loadArticleView(long id) {
        Map<String, Object> body = new LinkedHashMap<>();
        // The article id is the only parameter of the detail request.
        body.put("id", id);
        return post(InterfaceConstants.ToAfricaApiNames_B2C.ARTICLE_VIEW, body, ArticleViewResultBean.class);
    }
}
