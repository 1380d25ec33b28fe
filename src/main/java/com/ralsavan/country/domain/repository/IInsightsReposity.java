package com.ralsavan.country.domain.repository;

import com.ralsavan.country.data.bean.model.ArticleListResultBean;
import com.ralsavan.country.data.bean.model.ArticleViewResultBean;

import io.reactivex.Observable;

/**
 * 资讯（商业文章）仓库
 */
public interface IInsightsReposity {

    //分页查询文章列表
    Observable<ArticleListResultBean> loadArticleList(int pageNo, int pageSize);

    //一篇文章的详情
    Observable<ArticleViewResultBean> loadArticleView(long id);
}
