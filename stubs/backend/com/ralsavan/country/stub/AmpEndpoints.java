// Stand-in for the marketplace backend that can't be had: the AMP market (products AMP users can copy, suppliers, their news).
package com.ralsavan.country.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class AmpEndpoints {

    private AmpEndpoints() {
    }

    static void register(BackendStub s, Store store) {

        // 可代理的商品: type all/new/hot/discount, copyStatus 0 全部 1 已复制 2 未复制, goodsName 包含 -> HomePageAMPMarketResultEntity.goodsDtoList
        s.register("/ampHelper/selectAmpProduct", (body, header) -> {
            long userId = Query.num(body, "userId", 0);
            long copyStatus = Query.num(body, "copyStatus", 0);
            String type = Query.str(body, "type");
            String name = Query.str(body, "goodsName");
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject g : ampGoods(store)) {
                boolean copied = copied(store, userId, Query.num(g, "id", 0));
                if ((copyStatus == 1 && !copied) || (copyStatus == 2 && copied)) {
                    continue;
                }
                if (name != null && !String.valueOf(Query.str(g, "goodsName")).toLowerCase().contains(name.toLowerCase())) {
                    continue;
                }
                if ("discount".equals(type) && Query.num(g, "discount", 0) <= 0) {
                    continue;
                }
                goods.add(g);
            }
            if ("new".equals(type)) {
                goods.sort(Query.byText("createTime").reversed());
            } else if ("hot".equals(type)) {
                goods.sort(Query.byNum("salesVolume").reversed());
            } else if ("discount".equals(type)) {
                goods.sort(Query.byNum("discount").reversed());
            }
            return goodsPage(store, goods, userId, body);
        });

        // 有可代理商品的供应商, 按页 -> HomePageAMPMarketResultEntity.activityList
        s.register("/ampHelper/selectSupllierList", (body, header) -> {
            Set<Long> supplierIds = new LinkedHashSet<>();
            for (JsonObject g : ampGoods(store)) {
                supplierIds.add(Query.num(g, "supplierId", 0));
            }
            List<JsonObject> suppliers = new ArrayList<>();
            for (long id : supplierIds) {
                List<JsonObject> news = Query.where(store, "ampNews", Query.eq("supplierId", id));
                news.sort(Query.byText("createTime").reversed());
                suppliers.add(supplierNews(store, id, news.isEmpty() ? null : Query.str(news.get(0), "activityName")));
            }
            long pageNo = Query.num(body, "pageNo", 1);
            long pageSize = Query.num(body, "pageSize", 10);
            JsonObject reply = Store.ok(null);
            reply.add("page", Query.pageInfo(suppliers.size(), pageNo, pageSize));
            reply.add("activityList", Query.page(suppliers, pageNo, pageSize));
            return reply;
        });

        // 供应商动态, 新的在前 -> HomePageNewsResultEntity.newsList
        s.register("/ampHelper/selectNews", (body, header) -> {
            List<JsonObject> news = new ArrayList<>(Query.where(store, "ampNews", n -> true));
            news.sort(Query.byText("createTime").reversed());
            JsonArray list = new JsonArray();
            for (JsonObject n : news) {
                list.add(supplierNews(store, Query.num(n, "supplierId", 0), Query.str(n, "activityName")));
            }
            JsonObject reply = Store.ok(null);
            reply.add("newsList", list);
            return reply;
        });

        // AMP 用户复制 (代理) 一件商品 -> BaseResultBean
        s.register("/ampHelper/copy", (body, header) -> {
            long userId = Query.num(body, "userId", 0);
            long goodsId = Query.num(body, "goodsId", 0);
            if (!UserEndpoints.isAmp(store, userId)) {
                return Store.fail("Only approved AMP users can copy products.");
            }
            JsonObject goods = store.find("goods", "id", String.valueOf(goodsId));
            if (goods == null || !goods.has("ampSetting")) {
                return Store.fail("This product can't be copied.");
            }
            if (copied(store, userId, goodsId)) {
                return Store.fail("This product has been copied already.");
            }
            addCopy(store, userId, goodsId);
            return Store.ok(null);
        });
    }

    /** 记下 AMP 用户复制了这件商品 */
    static void addCopy(Store store, long userId, long goodsId) {
        JsonObject copy = new JsonObject();
        copy.addProperty("userId", userId);
        copy.addProperty("goodsId", goodsId);
        copy.addProperty("createTime", Query.date(System.currentTimeMillis()));
        store.add("ampCopies", copy);
    }

    /** 按请求的 pageNo/pageSize (默认 10) 取一页商品, 各带用户是否已复制 -> HomePageAMPMarketResultEntity 的 page 与 goodsDtoList */
    static JsonObject goodsPage(Store store, List<JsonObject> goods, long userId, JsonObject body) {
        long pageNo = Query.num(body, "pageNo", 1);
        long pageSize = Query.num(body, "pageSize", 10);
        JsonArray list = new JsonArray();
        for (JsonElement e : Query.page(goods, pageNo, pageSize)) {
            JsonObject g = e.getAsJsonObject();
            list.add(goodsDto(store, g, copied(store, userId, Query.num(g, "id", 0))));
        }
        JsonObject reply = Store.ok(null);
        reply.add("page", Query.pageInfo(goods.size(), pageNo, pageSize));
        reply.add("goodsDtoList", list);
        return reply;
    }

    /** 设置了 AMP 佣金的商品, 按 id */
    static List<JsonObject> ampGoods(Store store) {
        List<JsonObject> goods = Query.where(store, "goods", g -> g.has("ampSetting"));
        goods.sort(Comparator.comparingLong(g -> Query.num(g, "id", 0)));
        return goods;
    }

    static boolean copied(Store store, long userId, long goodsId) {
        return !Query.where(store, "ampCopies", c -> Query.num(c, "userId", -1) == userId
                && Query.num(c, "goodsId", -1) == goodsId).isEmpty();
    }

    /** 商品及其供应商网店 -> HomePageAMPMarketResultEntity.GoodsDtoListBean */
    static JsonObject goodsDto(Store store, JsonObject g, boolean copied) {
        JsonObject dto = Query.pick(g, "id", "goodsModel", "goodsName", "coverUrl", "priceType", "measureUnit",
                "isWholesale", "discount", "ampSetting");
        dto.addProperty("defaultPrice", Query.dbl(g, "price"));
        dto.addProperty("stock", String.valueOf(Query.num(g, "stock", 0)));
        dto.addProperty("agencyStatus", copied ? 1 : 0);
        JsonObject eshop = GoodsEndpoints.eshopOf(store, Query.num(g, "supplierId", 0));
        if (eshop != null) {
            dto.add("eshopName", eshop.get("eshopName"));
            dto.add("eshopType", eshop.get("eshopType"));
            dto.addProperty("address", GoodsEndpoints.address(eshop));
        }
        return dto;
    }

    /** 供应商、其网店和前三件可代理商品 -> HomePageNewsResultEntity.NewsListBean */
    private static JsonObject supplierNews(Store store, long supplierId, String activityName) {
        JsonObject item = new JsonObject();
        item.addProperty("supplierId", supplierId);
        item.addProperty("activityName", activityName);
        item.add("supplier", Query.pick(store.find("users", "id", String.valueOf(supplierId)), "id", "userName", "logoUrl"));
        JsonObject eshop = GoodsEndpoints.eshopOf(store, supplierId);
        if (eshop != null) {
            item.add("eshop", Query.pick(eshop, "id", "eshopName", "eshopLogo", "eshopDescription"));
        }
        List<JsonObject> goods = Query.where(store, "goods", g -> g.has("ampSetting") && Query.num(g, "supplierId", 0) == supplierId);
        item.addProperty("goodsCount", goods.size());
        JsonArray covers = new JsonArray();
        for (int i = 0; i < goods.size() && i < 3; i++) {
            covers.add(Query.pick(goods.get(i), "coverUrl"));
        }
        item.add("goodsList", covers);
        return item;
    }
}
