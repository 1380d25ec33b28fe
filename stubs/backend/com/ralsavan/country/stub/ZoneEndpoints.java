// Stand-in for the marketplace backend that can't be had: the goods list of the AMP zone (all goods, or the newest or best-selling first).
package com.ralsavan.country.stub;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

final class ZoneEndpoints {

    private ZoneEndpoints() {
    }

    static void register(BackendStub s, Store store) {

        // 商品列表, type all 按 id, new 新的在前, hot 销量高的在前, 按页 -> GoodsListResultModel.dataList / pageInfo
        s.register("/goods/productList", (body, header) -> {
            String type = Query.str(body, "type");
            List<JsonObject> goods = Query.where(store, "goods", g -> true);
            if ("new".equals(type)) {
                goods.sort(Query.byText("createTime").reversed());
            } else if ("hot".equals(type)) {
                goods.sort(Query.byNum("salesVolume").reversed());
            } else {
                goods.sort(Comparator.comparingLong(g -> Query.num(g, "id", 0)));
            }
            long pageNo = Query.num(body, "pageNo", 1);
            long pageSize = Query.num(body, "pageSize", 10);
            JsonObject pageInfo = new JsonObject();
            pageInfo.addProperty("pageNo", pageNo);
            pageInfo.addProperty("pageSize", pageSize);
            JsonObject reply = Store.ok(null);
            reply.add("dataList", GoodsEndpoints.productItems(store, Query.page(goods, pageNo, pageSize)));
            reply.add("pageInfo", pageInfo);
            return reply;
        });
    }
}
