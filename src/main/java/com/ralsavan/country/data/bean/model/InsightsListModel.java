/*
 * Adapter item that wraps a single Insights article in a public field, one per list row.
 */
package com.ralsavan.country.data.bean.model;

import com.ralsavan.country.data.bean.BaseAdapterItem;

/**
 * Insights 列表中的一篇文章
 */
public class InsightsListModel extends BaseAdapterItem {

    public ArticleListResultBean.ArticleListBean articleListResultBean;
}
