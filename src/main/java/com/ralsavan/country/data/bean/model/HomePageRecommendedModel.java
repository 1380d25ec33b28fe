/*
 * Adapter row for the recommended-for-you section, holding the recommended products result.
 */
package com.ralsavan.country.data.bean.model;

import com.ralsavan.country.data.bean.BaseAdapterItem;

/**
 * 首页为你推荐行
 */
public class HomePageRecommendedModel extends BaseAdapterItem {

    public RecommendProductsResultBean selectedProductItemBean;
}
