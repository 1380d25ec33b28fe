// Stand-in for the marketplace backend that can't be had: suppliers' shops (goods, categories), favourites, the user's own e-shop edits and warehouse stock (adjustments, stock-in by delivery notice).
package com.ralsavan.country.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class SupplierEndpoints {

    /** /eshop/list 每页的商品数 */
    private static final int PAGE_SIZE = 10;

    private SupplierEndpoints() {
    }

    static void register(BackendStub s, Store store) {

        // 收藏 (网店、商品...): 同一用户对同一对象同一类型只记一次
        s.register("/favorite/add", (body, header) -> {
            if (favorite(store, body) != null) {
                return Store.fail("Record existed.");
            }
            JsonObject f = Query.pick(body, "userId", "userName", "targetId", "type");
            f.addProperty("createTime", Query.date(System.currentTimeMillis()));
            store.add("favorites", f);
            return Store.ok(null);
        });

        s.register("/favorite/delete", (body, header) -> {
            JsonObject f = favorite(store, body);
            if (f == null) {
                return Store.fail("No such record.");
            }
            store.list("favorites").remove(f);
            return Store.ok(null);
        });

        // 用户收藏的网店, 先收藏的在前 -> FavoriteSupplierBeen: 供应商, 公司名 (没有公司时网店名), 网店标志, 公司所在国, 认证状态 (没有公司时 -1)
        s.register("/favorite/myFavorites", (body, header) -> {
            JsonArray list = new JsonArray();
            for (JsonObject f : Query.where(store, "favorites", f -> Query.num(f, "userId", -1) == Query.num(body, "userId", 0)
                    && String.valueOf(Query.str(body, "type")).equals(Query.str(f, "type")))) {
                JsonObject eshop = GoodsEndpoints.eshopOf(store, Query.num(f, "targetId", 0));
                JsonObject company = store.find("companies", "userId", Query.str(f, "targetId"));
                JsonObject item = new JsonObject();
                item.add("userId", f.get("targetId"));
                item.addProperty("companyName", Query.str(company == null ? eshop : company, company == null ? "eshopName" : "companyName"));
                item.addProperty("companyLogo", Query.str(eshop, "eshopLogo"));
                item.addProperty("countryName", Query.str(company, "countryName"));
                item.addProperty("auditStatus", Query.num(company, "auditType", -1));
                list.add(item);
            }
            JsonObject reply = Store.ok(null);
            reply.add("dataList", list);
            return reply;
        });

        // 供应商网店的商品, 可按类目, 每页 10 个 -> GoodsListResultModel.dataList
        s.register("/eshop/list", (body, header) -> {
            long supplierId = Query.num(body, "supplierId", 0);
            long categoryId = Query.num(body, "categoryId", 0);
            List<JsonObject> goods = Query.where(store, "goods", g -> Query.num(g, "supplierId", 0) == supplierId
                    && (categoryId <= 0 || Query.num(g, "categoryId", 0) == categoryId));
            JsonObject reply = Store.ok(null);
            reply.add("dataList", GoodsEndpoints.productItems(store, Query.page(goods, Query.num(body, "page", 1), PAGE_SIZE)));
            return reply;
        });

        // 供应商商品所在的一级类目 -> SupplierCategoryListBeen.roots
        s.register("/category/getFirstAndSecondLevelTree", (body, header) -> {
            long supplierId = Query.num(body, "supplierId", 0);
            JsonArray roots = new JsonArray();
            for (JsonObject c : Query.where(store, "categories", c -> Query.num(c, "parentId", 0) == 0)) {
                if (!Query.where(store, "goods", g -> Query.num(g, "supplierId", 0) == supplierId
                        && Query.num(g, "categoryId", 0) == Query.num(c, "id", -1)).isEmpty()) {
                    roots.add(Query.pick(c, "id", "categoryNameEn"));
                }
            }
            JsonObject reply = Store.ok(null);
            reply.add("roots", roots);
            return reply;
        });

        // 改自己网店的字段: 请求中除 id 外的各项; 域名不能与别家相同
        s.register("/eshop/update", (body, header) -> {
            JsonObject eshop = store.find("eshops", "id", String.valueOf(Query.num(body, "id", 0)));
            if (eshop == null) {
                return Store.fail("This shop does not exist.");
            }
            String domain = Query.str(body, "domainName");
            if (domain != null && !Query.where(store, "eshops", e -> e != eshop && domain.equals(Query.str(e, "domainName"))).isEmpty()) {
                JsonObject reply = Store.ok(null);
                reply.addProperty("errorInfo", "This domain is taken.");
                return reply;
            }
            body.entrySet().forEach(e -> {
                if (!"id".equals(e.getKey()) && !e.getValue().isJsonNull()) {
                    eshop.add(e.getKey(), e.getValue());
                }
            });
            return Store.ok(null);
        });

        s.register("/eshop/upload", (body, header) -> uploadLogo(store, body));

        // 供应商各仓库的商品库存 -> StockListResult.dataList (StockListItemModel)
        s.register("/warehouseStock/listAll", (body, header) -> {
            JsonArray list = new JsonArray();
            for (JsonObject stock : Query.where(store, "warehouseStocks", Query.eq("supplierId", Query.num(body, "userId", 0)))) {
                JsonObject g = store.find("goods", "id", Query.str(stock, "goodsId"));
                JsonObject item = Query.pick(stock, "id", "stockNum");
                item.add("goodsName", g.get("goodsName"));
                item.add("goodsImgUrl", g.get("coverUrl"));
                item.add("measureUnit", g.get("measureUnit"));
                item.add("warehouseName", store.find("warehouses", "id", Query.str(stock, "warehouseId")).get("warehouseName"));
                list.add(item);
            }
            JsonObject reply = Store.ok(null);
            reply.add("dataList", list);
            return reply;
        });

        // 库存调整: 入库为正, 出库为负, 不能少于 0
        s.register("/warehouseStock/adjustment", (body, header) -> {
            JsonObject stock = store.find("warehouseStocks", "id", String.valueOf(Query.num(body, "stockId", 0)));
            if (stock == null) {
                return Store.fail("No such stock.");
            }
            long num = Query.num(stock, "stockNum", 0) + Query.num(body, "adjustNum", 0);
            if (num < 0) {
                return Store.fail("Stock is not enough.");
            }
            stock.addProperty("stockNum", num);
            return Store.ok(null);
        });

        // 发往该供应商、尚未入库的发货单 -> dataList (StockDeliveryItemModel)
        s.register("/warehouseStock/searchDeliverNotice", (body, header) -> {
            JsonArray list = new JsonArray();
            for (JsonObject notice : Query.where(store, "deliverNotices", openNotice(body))) {
                list.add(Query.pick(notice, "id", "logisticsNoticeCode", "senderUserName"));
            }
            JsonObject reply = Store.ok(null);
            reply.add("dataList", list);
            return reply;
        });

        // 发货单的商品, 实收数量默认为发货数量 -> dataList (BaseStockInItemBean)
        s.register("/warehouseStock/chooseDeliverNotice", (body, header) -> {
            JsonObject notice = deliverNotice(store, body);
            if (notice == null) {
                return Store.fail("No such delivery notice.");
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : notice.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                JsonObject g = store.find("goods", "id", Query.str(item, "goodsId"));
                item.add("goodsName", g.get("goodsName"));
                item.add("coverUrl", g.get("coverUrl"));
                item.add("stockInNum", item.get("deliveryNum"));
                list.add(item);
            }
            JsonObject reply = Store.ok(null);
            reply.add("dataList", list);
            return reply;
        });

        // 供应商可入库的仓库及其现有库存总数 -> dataList (StockWarehouseItemModel)
        s.register("/warehouseStock/procurementStorage", (body, header) -> {
            JsonArray list = new JsonArray();
            for (JsonObject w : Query.where(store, "warehouses", Query.eq("supplierId", Query.num(body, "userId", 0)))) {
                JsonObject item = Query.pick(w, "id", "warehouseName");
                item.addProperty("stockNum", Query.where(store, "warehouseStocks", st -> Query.num(st, "warehouseId", -1) == Query.num(w, "id", 0))
                        .stream().mapToLong(st -> Query.num(st, "stockNum", 0)).sum());
                list.add(item);
            }
            JsonObject reply = Store.ok(null);
            reply.add("dataList", list);
            return reply;
        });

        // 按发货单入库: 各 SKU 的实收数量加到该仓库的库存 (没有时新建), 发货单记为已入库
        s.register("/warehouseStock/stockIn", (body, header) -> {
            JsonObject notice = deliverNotice(store, body);
            JsonObject warehouse = store.find("warehouses", "id", String.valueOf(Query.num(body, "warehouseId", 0)));
            if (notice == null || warehouse == null || Query.num(warehouse, "supplierId", -1) != Query.num(body, "userId", 0)) {
                return Store.fail("No such delivery notice or warehouse.");
            }
            for (JsonElement e : body.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject stock = Query.where(store, "warehouseStocks", st -> Query.num(st, "warehouseId", -1) == Query.num(warehouse, "id", 0)
                        && Query.num(st, "skuId", -1) == Query.num(item, "skuId", 0)).stream().findFirst().orElse(null);
                if (stock == null) {
                    stock = Query.pick(item, "goodsId", "skuId");
                    stock.add("supplierId", warehouse.get("supplierId"));
                    stock.add("warehouseId", warehouse.get("id"));
                    stock.addProperty("stockNum", 0);
                    store.add("warehouseStocks", stock);
                }
                stock.addProperty("stockNum", Query.num(stock, "stockNum", 0) + Query.num(item, "stockInNum", 0));
            }
            notice.addProperty("stockInTime", Query.date(System.currentTimeMillis()));
            return Store.ok(null);
        });

        // 是否已通过 ADP 认证: 有审核通过 (applyStatus 1) 的 ADP 申请 -> SingleResultBean<AdpBeen>.data
        s.register("/company/isADP", (body, header) -> {
            JsonObject adp = new JsonObject();
            adp.addProperty("isADP", Query.where(store, "adpApplications", a -> Query.num(a, "userId", -1) == Query.num(body, "userId", 0)
                    && Query.num(a, "applyStatus", -1) == 1).isEmpty() ? 0 : 1);
            return Store.ok(adp);
        });
    }

    /** 网店标志: 上传的图 (imageFile) 成为网店的 eshopLogo */
    private static JsonObject uploadLogo(Store store, JsonObject body) {
        JsonObject eshop = store.find("eshops", "id", String.valueOf(Query.num(body, "id", 0)));
        JsonObject files = body.getAsJsonObject(BackendStub.UPLOADED_FILES);
        if (eshop == null || Query.num(eshop, "userId", -1) != Query.num(body, "supplierId", 0)) {
            return Store.fail("This shop does not exist.");
        }
        if (files == null || !files.has("imageFile")) {
            return Store.fail("No image.");
        }
        eshop.add("eshopLogo", files.getAsJsonArray("imageFile").get(0));
        return Store.ok(null);
    }

    /** 发往请求的用户且尚未入库的发货单 */
    private static java.util.function.Predicate<JsonObject> openNotice(JsonObject body) {
        return n -> Query.num(n, "receiverId", -1) == Query.num(body, "userId", 0) && !n.has("stockInTime");
    }

    /** 请求中的发货单, 须为 openNotice */
    private static JsonObject deliverNotice(Store store, JsonObject body) {
        JsonObject notice = store.find("deliverNotices", "id", String.valueOf(Query.num(body, "deliverNoticeId", 0)));
        return notice != null && openNotice(body).test(notice) ? notice : null;
    }

    private static JsonObject favorite(Store store, JsonObject body) {
        List<JsonObject> found = Query.where(store, "favorites", f -> Query.num(f, "userId", -1) == Query.num(body, "userId", 0)
                && Query.num(f, "targetId", -1) == Query.num(body, "targetId", 0)
                && String.valueOf(Query.str(body, "type")).equals(Query.str(f, "type")));
        return found.isEmpty() ? null : found.get(0);
    }
}
