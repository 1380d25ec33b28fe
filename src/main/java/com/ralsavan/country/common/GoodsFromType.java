package com.ralsavan.country.common;

/**
 * 商品详情页的商品来源（Intent参数goodsFromType）
 */
public class GoodsFromType {
    //AMP专享商品
    public static final int TYPE_AMP_EXCLUSICE = 1;
}
