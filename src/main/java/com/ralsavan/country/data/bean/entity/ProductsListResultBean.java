package com.ralsavan.country.data.bean.entity;

import com.ralsavan.country.data.bean.model.BaseResultBean;

/**
 * AMP商品列表
 */
public class ProductsListResultBean extends BaseResultBean {
}
