/*
 * Adapter item wrapping one store, which it holds in a public field.
 */
package com.ralsavan.country.data.bean.model;

/**
 * 附近店铺中的品牌店铺条目
 */
public class StoreListBrandsModel extends com.ralsavan.country.data.bean.BaseAdapterItem {

    public StoreListResultBean.DataListBean dataListBean;
}
