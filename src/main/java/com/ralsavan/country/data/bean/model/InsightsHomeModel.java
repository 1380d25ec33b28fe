/*
 * Adapter item for one home-page row that carries a list of Insights articles in a public field.
 */
package com.ralsavan.country.data.bean.model;

import com.ralsavan.country.data.bean.BaseAdapterItem;

import java.util.List;

/**
 * 首页 Insights 文章行
 */
public class InsightsHomeModel extends BaseAdapterItem {

    public List<ArticleListResultBean.ArticleListBean> articleListBeans;
}
