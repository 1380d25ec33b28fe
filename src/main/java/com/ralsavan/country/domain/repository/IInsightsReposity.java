package com.ralsavan.country.domain.repository;

import com.ralsavan.country.data.bean.model.ArticleListResultBean;

import io.reactivex.Observable;

/**
 * 资讯（商业文章）仓库
 */
public interface IInsightsReposity {

    //分页查询文章列表
    Observable<ArticleListResultBean> loadArticleList(int pageNo, int pageSize);
}
