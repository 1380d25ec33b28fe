/*
 * Product list kept as raw JSON objects, so fields not mapped to a bean stay reachable.
 */
package com.ralsavan.country.data.bean.model;

import com.google.gson.JsonObject;
import com.ralsavan.country.framework.util.GsonUtils;

import java.util.List;

/**
 * 商品列表，每个商品保留原始JSON
 */
public class GoodsListResultModel2 extends BaseResultBean {

    private List<JsonObject> dataList;

    public List<JsonObject> getDataList() {
        return dataList;
    }

    @Override
    public String toString() {
        // Prints the whole result as JSON text through GsonUtils.
        return GsonUtils.fromJsonObjectToJsonString(this);
    }
}
