// Stand-in for the marketplace backend that can't be had: goods lists (by ad position, AMP exclusive, subscribed) and flash sales.
package com.ralsavan.country.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class GoodsEndpoints {

    private static final long HOUR = 60 * 60 * 1000L;

    /** 本服务启动的时刻, 闪购时间的起点 */
    private static long sStarted;

    private GoodsEndpoints() {
    }

    static void register(BackendStub s, Store store) {

        // 闪购的 startHour/endHour 是相对于本服务启动时刻的小时数
        final long started = sStarted = System.currentTimeMillis();

        // 广告位 adPositionCode 上的商品 -> GoodsListResultModel3.data
        s.register("/goods/getProductsByAdPositionCode", (body, header) -> {
            String code = Query.str(body, "adPositionCode");
            List<JsonObject> goods = Query.where(store, "goods", g -> contains(g.getAsJsonArray("adPositionCodes"), code));
            JsonObject reply = Store.ok(null);
            reply.add("data", productItems(store, Query.page(goods,
                    Query.num(body, "pageNo", 1), Query.num(body, "pageSize", 10))));
            return reply;
        });

        // AMP 专享折扣的商品 -> AMPExclusiveGoodsResultBean.dataList
        s.register("/goods/getAmpExclusiveProduct", (body, header) -> {
            List<JsonObject> goods = Query.where(store, "goods", g -> Query.num(g, "ampDiscount", 0) > 0);
            JsonArray list = new JsonArray();
            for (JsonElement e : Query.page(goods, Query.num(body, "pageIndex", 1), Query.num(body, "pageSize", 10))) {
                JsonObject g = e.getAsJsonObject();
                JsonObject item = Query.pick(g, "id", "goodsName", "coverUrl", "discount", "ampDiscount", "isSellOnCredit");
                item.addProperty("goodsPrice", Query.dbl(g, "price"));
                item.addProperty("goodsStock", Query.num(g, "stock", 0));
                item.addProperty("isDiscount", Query.num(g, "discount", 0) + Query.num(g, "ampDiscount", 0) > 0 ? 1 : 0);
                list.add(item);
            }
            JsonObject reply = Store.ok(null);
            reply.add("dataList", list);
            return reply;
        });

        // 用户订阅的类目下的商品 -> SubscribeProductListResultBean.dataList
        s.register("/subscribe/selectSubscribes", (body, header) -> {
            List<JsonObject> subscriptions = subscriptions(store, body);
            List<JsonObject> goods = Query.where(store, "goods", g -> {
                for (JsonObject sub : subscriptions) {
                    if (Query.num(sub, "categoryId", -1) == Query.num(g, "categoryId", -2)) {
                        return true;
                    }
                }
                return false;
            });
            JsonObject reply = Store.ok(null);
            reply.add("dataList", productItems(store, Query.page(goods,
                    Query.num(body, "pageNo", 1), Query.num(body, "pageSize", 10))));
            return reply;
        });

        // 用户有没有该类的订阅 -> SubscribeCkeckResultBean
        s.register("/subscribe/checkSubscribe", (body, header) -> {
            JsonObject reply = Store.ok(null);
            reply.addProperty("isSubscribe", subscriptions(store, body).isEmpty() ? 0 : 1);
            return reply;
        });

        // 首页闪购: 正在进行与即将开始的第一场及其商品 -> RushBuyHomeResultBean
        s.register("/rushBuy/queryHomeRushBuys", (body, header) -> {
            long now = System.currentTimeMillis();
            JsonObject data = new JsonObject();
            addFirst(store, data, "firstOngoingRushBuy", rushBuys(store, "ongoing", started, now), started, now, body);
            addFirst(store, data, "firstUpcomingRushBuy", rushBuys(store, "upcoming", started, now), started, now, body);
            return Store.ok(data);
        });

        // 某一类 (ongoing/upcoming) 的闪购, 按页 -> RushBuyListResultBean.rushBuys
        s.register("/rushBuy/list", (body, header) -> {
            long now = System.currentTimeMillis();
            String type = Query.str(body, "type");
            List<JsonObject> list = new ArrayList<>();
            for (String t : new String[]{"ongoing", "upcoming"}) {
                if (type == null || type.equals(t)) {
                    list.addAll(rushBuys(store, t, started, now));
                }
            }
            JsonArray rushBuys = new JsonArray();
            for (JsonElement e : Query.page(list, Query.num(body, "pageNo", 1), Query.num(body, "pageSize", 10))) {
                JsonObject r = Query.pick(e.getAsJsonObject(), "id", "coverUrl", "activityName");
                r.addProperty("timeLeft", timeLeft(e.getAsJsonObject(), started, now));
                rushBuys.add(r);
            }
            JsonObject reply = Store.ok(null);
            reply.add("rushBuys", rushBuys);
            return reply;
        });

        // 一场闪购的商品, 按页 -> RushBuyProductListResultBean.rushBuyRules
        s.register("/rushBuy/rushBuyProductList", (body, header) -> {
            JsonObject rushBuy = store.find("rushBuys", "id", String.valueOf(Query.num(body, "rushBuyId", 0)));
            if (rushBuy == null) {
                return Store.fail("No such flash sale.");
            }
            JsonObject reply = Store.ok(null);
            reply.add("rushBuyRules", rules(store, rushBuy, started, System.currentTimeMillis(),
                    Query.num(body, "pageNo", 1), Query.num(body, "pageSize", 10)));
            return reply;
        });

        // 进行中 (type 0, 倒计时到结束) 与即将开始 (type 1, 倒计时到开始) 的闪购 -> RushBuysListResultBean.rushBuys
        s.register("/rushBuy/queryAllRushBuys", (body, header) -> {
            long now = System.currentTimeMillis();
            JsonArray rushBuys = new JsonArray();
            String[] types = {"ongoing", "upcoming"};
            for (int type = 0; type < types.length; type++) {
                for (JsonObject r : rushBuys(store, types[type], started, now)) {
                    JsonObject item = Query.pick(r, "id", "coverUrl", "activityName");
                    item.addProperty("timeLeft", timeLeft(r, started, now));
                    item.addProperty("type", type);
                    rushBuys.add(item);
                }
            }
            JsonObject reply = Store.ok(null);
            reply.add("rushBuys", rushBuys);
            return reply;
        });

        // 一场闪购 ("date" 为场次 id) 的商品, 按页 -> RushBuyGoodsListResultBean.goodsList
        s.register("/rushBuy/queryRushBuyGoodsList", (body, header) -> {
            JsonObject rushBuy = store.find("rushBuys", "id", String.valueOf(Query.num(body, "date", 0)));
            if (rushBuy == null) {
                return Store.fail("No such flash sale.");
            }
            JsonObject reply = Store.ok(null);
            reply.add("goodsList", rules(store, rushBuy, started, System.currentTimeMillis(),
                    Query.num(body, "pageNo", 1), Query.num(body, "pageSize", 10)));
            return reply;
        });

        // 闪购商品的提醒人数: opt add 加一, del 减一 -> BaseResultModel
        s.register("/rushBuy/changeRemindCount", (body, header) -> {
            JsonObject rule = store.find("rushBuyRules", "id", String.valueOf(Query.num(body, "id", 0)));
            if (rule == null) {
                return Store.fail("No such flash sale product.");
            }
            long count = Query.num(rule, "remindCount", 0) + ("add".equals(Query.str(body, "opt")) ? 1 : -1);
            rule.addProperty("remindCount", Math.max(count, 0));
            return Store.ok(null);
        });
    }

    /** 供应商网店首页的闪购: 有该供应商商品的第一场进行中与未开始的, 只列其商品 */
    static void addSupplierRushBuys(Store store, JsonObject data, long supplierId) {
        long now = System.currentTimeMillis();
        for (String type : new String[]{"ongoing", "upcoming"}) {
            List<JsonObject> list = rushBuys(store, type, sStarted, now);
            list.removeIf(r -> Query.where(store, "rushBuyRules", rule -> Query.num(rule, "rushBuyId", 0) == Query.num(r, "id", -1)
                    && Query.num(store.find("goods", "id", Query.str(rule, "goodsId")), "supplierId", 0) == supplierId).isEmpty());
            String name = "ongoing".equals(type) ? "firstOngoingRushBuy" : "firstUpcomingRushBuy";
            addFirst(store, data, name, list, sStarted, now, new JsonObject());
            if (data.has(name)) {
                JsonArray rules = data.getAsJsonObject(name).getAsJsonArray("rushBuyRuleList");
                for (int i = rules.size() - 1; i >= 0; i--) {
                    if (Query.num(store.find("goods", "id", Query.str(rules.get(i).getAsJsonObject(), "goodsId")), "supplierId", 0) != supplierId) {
                        rules.remove(i);
                    }
                }
            }
        }
    }

    /** 供应商 (用户) 的网店, 没有时为 null */
    static JsonObject eshopOf(Store store, long userId) {
        return store.find("eshops", "userId", String.valueOf(userId));
    }

    static String address(JsonObject eshop) {
        return Query.str(eshop, "cityName") + ", " + Query.str(eshop, "provinceName");
    }

    private static boolean contains(JsonArray array, String value) {
        if (array == null) {
            return false;
        }
        for (JsonElement e : array) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** 商品及其供应商网店 -> ProductItemBean */
    static JsonArray productItems(Store store, JsonArray goods) {
        JsonArray items = new JsonArray();
        for (JsonElement e : goods) {
            JsonObject g = e.getAsJsonObject();
            JsonObject item = Query.pick(g, "goodsName", "goodsModel", "coverUrl", "discount", "supplierId", "isSellOnCredit");
            item.addProperty("goodsId", String.valueOf(Query.num(g, "id", 0)));
            item.addProperty("goodsPrice", String.valueOf(Query.dbl(g, "price")));
            item.addProperty("minPrice", String.valueOf(Query.dbl(g, "price")));
            item.addProperty("isDiscount", Query.num(g, "discount", 0) > 0 ? 1 : 0);
            item.addProperty("goodsStock", Query.num(g, "stock", 0));
            JsonObject eshop = eshopOf(store, Query.num(g, "supplierId", 0));
            if (eshop != null) {
                item.add("eshopName", eshop.get("eshopName"));
                item.addProperty("address", address(eshop));
            }
            items.add(item);
        }
        return items;
    }

    /** 请求中 userId 与 type 的订阅 */
    private static List<JsonObject> subscriptions(Store store, JsonObject body) {
        long userId = Query.num(body, "userId", 0);
        long type = Query.num(body, "type", 0);
        return Query.where(store, "subscriptions", sub -> Query.num(sub, "userId", -1) == userId
                && Query.num(sub, "type", -1) == type);
    }

    private static long start(JsonObject rushBuy, long started) {
        return started + Query.num(rushBuy, "startHour", 0) * HOUR;
    }

    private static long end(JsonObject rushBuy, long started) {
        return started + Query.num(rushBuy, "endHour", 0) * HOUR;
    }

    /** 按开始时间排序的 ongoing (已开始未结束) 或 upcoming (未开始) 闪购 */
    private static List<JsonObject> rushBuys(Store store, String type, long started, long now) {
        List<JsonObject> list = Query.where(store, "rushBuys", r -> "ongoing".equals(type)
                ? start(r, started) <= now && now < end(r, started)
                : now < start(r, started));
        list.sort(Query.byNum("startHour"));
        return list;
    }

    /** 进行中的到结束、未开始的到开始的毫秒数 */
    private static long timeLeft(JsonObject rushBuy, long started, long now) {
        return start(rushBuy, started) > now ? start(rushBuy, started) - now : end(rushBuy, started) - now;
    }

    private static void addFirst(Store store, JsonObject data, String name, List<JsonObject> rushBuys,
                                 long started, long now, JsonObject body) {
        if (rushBuys.isEmpty()) {
            return;
        }
        JsonObject rushBuy = rushBuys.get(0);
        JsonObject first = Query.pick(rushBuy, "activityName");
        first.addProperty("startDate", Query.date(start(rushBuy, started)));
        first.addProperty("endDate", Query.date(end(rushBuy, started)));
        first.addProperty("timeLeft", timeLeft(rushBuy, started, now));
        first.add("rushBuyRuleList", rules(store, rushBuy, started, now,
                Query.num(body, "pageNo", 1), Query.num(body, "pageSize", 0)));
        data.add(name, first);
    }

    /** 闪购的商品及按折扣算出的闪购价 -> RushBuyHomeResultBean.RushBuyRuleListBean / RushBuyProductListResultBean.RushBuyRulesBean */
    private static JsonArray rules(Store store, JsonObject rushBuy, long started, long now, long pageNo, long pageSize) {
        List<JsonObject> rules = Query.where(store, "rushBuyRules", Query.eq("rushBuyId", Query.num(rushBuy, "id", 0)));
        JsonArray list = new JsonArray();
        for (JsonElement e : Query.page(rules, pageNo, pageSize)) {
            JsonObject rule = e.getAsJsonObject();
            JsonObject goods = store.find("goods", "id", String.valueOf(Query.num(rule, "goodsId", 0)));
            double price = Query.dbl(goods, "price");
            double discount = Query.dbl(rule, "discountPercentage");
            JsonObject item = Query.pick(rule, "id", "rushBuyId", "goodsId", "skuId", "discountPercentage", "minRushQuantity", "remindCount");
            item.add("goodsName", goods == null ? null : goods.get("goodsName"));
            item.add("goodsImgUrl", goods == null ? null : goods.get("coverUrl"));
            item.add("coverUrl", goods == null ? null : goods.get("coverUrl"));
            item.addProperty("originalPrice", price);
            item.addProperty("promotionPrice", Math.round(price * (100 - discount)) / 100.0);
            item.add("activityName", rushBuy.get("activityName"));
            item.addProperty("startDate", Query.date(start(rushBuy, started)));
            item.addProperty("endDate", Query.date(end(rushBuy, started)));
            item.addProperty("timeLeft", timeLeft(rushBuy, started, now));
            list.add(item);
        }
        return list;
    }
}
