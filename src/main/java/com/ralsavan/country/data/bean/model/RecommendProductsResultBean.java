/*
 * One page of recommended products plus the end flag a pager checks before asking for more.
 */
package com.ralsavan.country.data.bean.model;

import java.util.List;

/**
 * 为你推荐的商品
 */
public class RecommendProductsResultBean extends BaseResultBean {

    private boolean end;//是否已无更多
    private List<ProductItemBean> recommendProducts;

    public boolean getEnd() {
        return end;
    }

    public List<ProductItemBean> getRecommendProducts() {
        return recommendProducts;
    }
}
