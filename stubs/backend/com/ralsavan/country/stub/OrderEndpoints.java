// Stand-in for the marketplace backend that can't be had: a buyer's order and cart counts.
package com.ralsavan.country.stub;

import com.google.gson.JsonObject;

final class OrderEndpoints {

    private OrderEndpoints() {
    }

    static void register(BackendStub s, Store store) {

        // 按买家的订单与购物车计数: 现货单总数, 预订单各状态数 -> OrderCountResultBean.orderCounts
        s.register("/order/allTodoCount", (body, header) -> {
            long userId = Query.num(body, "userId", 0);
            JsonObject spot = new JsonObject();
            spot.addProperty("allCount", count(store, userId, "spot", null));
            JsonObject pre = new JsonObject();
            for (String status : new String[]{"cancelled", "completed", "confirming", "uncompleted"}) {
                pre.addProperty(status + "Count", count(store, userId, "pre", status));
            }
            JsonObject counts = new JsonObject();
            counts.addProperty("cartCount", Query.where(store, "carts", Query.eq("userId", userId)).size());
            counts.add("spotOrderCounts", spot);
            counts.add("preOrderCounts", pre);
            JsonObject reply = Store.ok(null);
            reply.add("orderCounts", counts);
            return reply;
        });
    }

    /** 买家某类订单 (status 为 null 时不论状态) 的数量 */
    private static int count(Store store, long buyerId, String orderType, String status) {
        return Query.where(store, "orders", o -> Query.num(o, "buyerId", -1) == buyerId
                && orderType.equals(Query.str(o, "orderType"))
                && (status == null || status.equals(Query.str(o, "orderStatus")))).size();
    }
}
