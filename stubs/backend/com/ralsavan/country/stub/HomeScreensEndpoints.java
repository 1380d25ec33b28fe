// Stand-in for the marketplace backend that can't be had: what the screens the Home tab opens read (stores, articles, brands, categories, group deals, a supplier's shop and goods, wholesale goods, the cart, customer service, an AMP agent's orders, copied products, commissions and points).
package com.ralsavan.country.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class HomeScreensEndpoints {

    /** 佣金的收益类型: 代客销售的佣金 (benefitTypes 中) */
    private static final String SALE_COMMISSION = "saleCommission";

    private HomeScreensEndpoints() {
    }

    static void register(BackendStub s, Store store) {

        // 门店, 各带其供应商商品的计数和到所发位置的距离 (米), 按 sortType (1 促销多的在前, 其余近的在前) 排序后按页 -> StoreListResultBean.dataList
        s.register("/store/list", (body, header) -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject st : Query.where(store, "stores", x -> true)) {
                JsonObject item = Query.pick(st, "id", "storeName", "storeGallery", "latitude", "longitude");
                List<JsonObject> goods = supplierGoods(store, Query.num(st, "supplierId", 0));
                item.addProperty("totalCount", goods.size());
                item.addProperty("discountCount", goods.stream().filter(g -> Query.num(g, "discount", 0) > 0).count());
                item.addProperty("newArrivalCount", goods.stream().filter(g -> has(g, "adPositionCodes", "new")).count());
                item.addProperty("flashSaleCount", goods.stream().filter(g -> !Query.where(store, "rushBuyRules",
                        Query.eq("goodsId", Query.num(g, "id", 0))).isEmpty()).count());
                if (body.has("latitude") && body.has("longitude")) {
                    item.addProperty("distance", String.valueOf(Math.round(metres(Query.dbl(body, "latitude"), Query.dbl(body, "longitude"),
                            Query.dbl(st, "latitude"), Query.dbl(st, "longitude")))));
                }
                items.add(item);
            }
            Comparator<JsonObject> nearest = Query.byNum("distance");
            items.sort(Query.num(body, "sortType", 0) != 1 ? nearest : Comparator.comparingLong((JsonObject i) ->
                    -Query.num(i, "discountCount", 0) - Query.num(i, "flashSaleCount", 0)).thenComparing(nearest));
            JsonObject reply = Store.ok(null);
            reply.add("dataList", Query.array(page(items, body)));
            return reply;
        });

        // 门店所属供应商的商品, 按页 -> StoreGoodsResult.data.goodsList
        s.register("/store/selectGoodsByStoreId", (body, header) -> {
            JsonObject st = store.find("stores", "id", String.valueOf(Query.num(body, "storeId", 0)));
            if (st == null) {
                return Store.fail("No such store.");
            }
            JsonArray list = new JsonArray();
            for (JsonObject g : page(supplierGoods(store, Query.num(st, "supplierId", 0)), body)) {
                list.add(productEntity(g));
            }
            JsonObject data = new JsonObject();
            data.add("goodsList", list);
            return Store.ok(data);
        });

        // 商业文章, 新的在前, 按页 -> ArticleListResultBean.articleList
        s.register("/article/list", (body, header) -> {
            List<JsonObject> articles = Query.where(store, "articles", a -> true);
            articles.sort(Query.byText("createTime").reversed());
            JsonArray list = new JsonArray();
            for (JsonObject a : page(articles, body)) {
                list.add(Query.pick(a, "id", "title", "abstracts", "middleImg"));
            }
            JsonObject reply = Store.ok(null);
            reply.add("articleList", list);
            return reply;
        });

        // 一篇文章的标题、图片与正文 -> ArticleViewResultBean; 没有这篇时拒绝
        s.register("/article/view", (body, header) -> {
            JsonObject a = store.find("articles", "id", String.valueOf(Query.num(body, "id", 0)));
            if (a == null) {
                return Store.fail("No such article.");
            }
            JsonObject reply = Store.ok(null);
            Query.pick(a, "title", "middleImg", "content").entrySet().forEach(e -> reply.add(e.getKey(), e.getValue()));
            return reply;
        });

        // 品牌广告, 按 sortOrder -> BrandListResultBean.brandsAd
        s.register("/brand/getAllBrand", (body, header) -> {
            List<JsonObject> brands = Query.where(store, "brands", b -> true);
            brands.sort(Query.byNum("sortOrder"));
            JsonArray list = new JsonArray();
            brands.forEach(b -> list.add(Query.pick(b, "positionName", "adKeyword", "adLogoEn")));
            JsonObject reply = Store.ok(null);
            reply.add("brandsAd", list);
            return reply;
        });

        // 一级类目 -> IndustryCategoryBean 的 dataList
        s.register("/frontCategory/getAllFirstLevel", (body, header) -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : Query.where(store, "categories", c -> Query.num(c, "parentId", 0) == 0)) {
                list.add(Query.pick(c, "id", "categoryNameEn", "text"));
            }
            JsonObject reply = Store.ok(null);
            reply.add("dataList", list);
            return reply;
        });

        // 订阅类目: categoryIds 为逗号分隔的类目, 已订阅的不重复加 -> BaseResultBean
        s.register("/subscribe/add", (body, header) -> subscribe(store, body, false));

        // 以所选类目替换该用户这一类的订阅 (没有选中的即取消) -> BaseResultBean
        s.register("/subscribe/edit", (body, header) -> subscribe(store, body, true));

        // 用户这一类订阅的类目 -> {"data": {"categoryIds": "1,3"}}, 没有订阅时无 data
        s.register("/subscribe/view", (body, header) -> {
            List<JsonObject> subs = Query.where(store, "subscriptions", sub -> Query.num(sub, "userId", -1) == Query.num(body, "userId", 0)
                    && Query.num(sub, "type", -1) == Query.num(body, "type", 0));
            if (subs.isEmpty()) {
                return Store.ok(null);
            }
            StringBuilder ids = new StringBuilder();
            for (JsonObject sub : subs) {
                ids.append(ids.length() > 0 ? "," : "").append(Query.num(sub, "categoryId", 0));
            }
            JsonObject data = new JsonObject();
            data.addProperty("categoryIds", ids.toString());
            return Store.ok(data);
        });

        // 团购活动的商品: 成团人数与正在拼团的用户 -> GroupDealDetailBean
        s.register("/groupBuying/goodsDetail", (body, header) -> {
            JsonObject deal = groupDeal(store, body);
            if (deal == null) {
                return Store.fail("This group deal has ended.");
            }
            JsonArray users = new JsonArray();
            long now = System.currentTimeMillis();
            for (JsonObject m : Query.where(store, "groupDealMembers", Query.eq("activityId", Query.num(deal, "id", 0)))) {
                JsonObject user = store.find("users", "id", String.valueOf(Query.num(m, "userId", 0)));
                JsonObject u = new JsonObject();
                u.addProperty("userName", Query.str(user, "userName"));
                u.addProperty("logoUrl", Query.str(user, "logoUrl"));
                u.addProperty("joinNum", Query.num(m, "joinNum", 1));
                long left = (Query.num(m, "startTime", now) + Query.num(deal, "timeLimit", 24) * 3600_000L - now) / 1000;
                u.addProperty("residueTime", String.valueOf(Math.max(left, 0)));
                u.addProperty("joinId", Query.num(m, "id", 0));
                users.add(u);
            }
            // 商品: 名称, 封面与各 SKU 图, 原价与团购价 (减去活动折扣), 供应商的网店
            JsonObject g = store.find("goods", "id", String.valueOf(Query.num(deal, "goodsId", 0)));
            JsonObject info = Query.pick(deal, "peopleMinNum", "timeLimit", "discount");
            info.add("goodsName", g.get("goodsName"));
            JsonArray images = new JsonArray();
            images.add(g.get("coverUrl"));
            for (JsonElement sku : ProductEndpoints.skus(g)) {
                if (sku.getAsJsonObject().has("imageUrl")) {
                    images.add(sku.getAsJsonObject().get("imageUrl"));
                }
            }
            info.add("images", images);
            info.addProperty("originalPrice", Query.dbl(g, "price"));
            info.addProperty("activityPrice", Query.dbl(g, "price") * (100 - Query.dbl(deal, "discount")) / 100);
            JsonObject eshop = GoodsEndpoints.eshopOf(store, Query.num(g, "supplierId", 0));
            info.add("eshopName", eshop == null ? null : eshop.get("eshopName"));
            info.add("eshopLogo", eshop == null ? null : eshop.get("eshopLogo"));
            JsonObject reply = Store.ok(null);
            reply.add("activityGoodsInfo", info);
            reply.add("userList", users);
            return reply;
        });

        // 能否发起该团购: 活动存在且该用户没有在拼的团 -> BaseResultBean
        s.register("/groupBuying/isAllowInitiatorInfo", (body, header) -> {
            JsonObject deal = groupDeal(store, body);
            if (deal == null) {
                return Store.fail("This group deal has ended.");
            }
            long userId = Query.num(body, "userId", 0);
            if (!Query.where(store, "groupDealMembers", m -> Query.num(m, "activityId", -1) == Query.num(deal, "id", 0)
                    && Query.num(m, "userId", -1) == userId).isEmpty()) {
                return Store.fail("You are already in this group deal.");
            }
            return Store.ok(null);
        });

        // 能否参加某个团 (joinId): 不是自己发起或已参加的, 未满 (joinNum 到 peopleMinNum) 且未到时 -> BaseResultBean
        s.register("/groupBuying/isAllowJoinInfo", (body, header) -> {
            JsonObject member = store.find("groupDealMembers", "id", String.valueOf(Query.num(body, "joinId", 0)));
            JsonObject deal = member == null ? null : store.find("groupDeals", "id", String.valueOf(Query.num(member, "activityId", 0)));
            if (deal == null) {
                return Store.fail("This group deal has ended.");
            }
            long userId = Query.num(body, "userId", 0);
            if (Query.num(member, "userId", -1) == userId || !Query.where(store, "orders", o -> Query.num(o, "joinId", -1) == Query.num(member, "id", 0)
                    && Query.num(o, "buyerId", -1) == userId && !"cancelled".equals(Query.str(o, "orderStatus"))).isEmpty()) {
                return Store.fail("You are already in this group.");
            }
            if (Query.num(member, "joinNum", 1) >= Query.num(deal, "peopleMinNum", 0)) {
                return Store.fail("This group is full.");
            }
            if (Query.num(member, "startTime", 0) + Query.num(deal, "timeLimit", 24) * 3600_000L <= System.currentTimeMillis()) {
                return Store.fail("This group's time has run out.");
            }
            return Store.ok(null);
        });

        // 某供应商的可代理商品及其网店 -> MyStoreAMPProductResultEntity (eshop, goodsDTOList)
        s.register("/ampHelper/selectSupplierProducts", (body, header) -> {
            long supplierId = Query.num(body, "supplierId", 0);
            long userId = Query.num(body, "userId", 0);
            List<JsonObject> goods = Query.where(store, "goods", g -> g.has("ampSetting") && Query.num(g, "supplierId", 0) == supplierId);
            JsonArray list = new JsonArray();
            for (JsonObject g : page(goods, body)) {
                list.add(AmpEndpoints.goodsDto(store, g, AmpEndpoints.copied(store, userId, Query.num(g, "id", 0))));
            }
            JsonObject reply = Store.ok(null);
            JsonObject eshop = GoodsEndpoints.eshopOf(store, supplierId);
            if (eshop != null) {
                reply.add("eshop", Query.pick(eshop, "id", "eshopName", "eshopLogo", "domainName"));
            }
            reply.add("goodsDTOList", list);
            return reply;
        });

        // 供应商网店首页: 网店, 公司认证, 优惠券, 全部/新品/热销商品 -> SupplierDetailBeen
        s.register("/eshop/index", (body, header) -> {
            long supplierId = Query.num(body, "supplierId", 0);
            JsonObject eshop = GoodsEndpoints.eshopOf(store, supplierId);
            if (eshop == null) {
                return Store.fail("This shop does not exist.");
            }
            JsonObject reply = Store.ok(null);
            reply.add("eshop", Query.pick(eshop, "id", "eshopName", "eshopLogo", "eshopDescription"));
            JsonObject company = store.find("companies", "userId", String.valueOf(supplierId));
            if (company != null) {
                reply.add("company", Query.pick(company, "companyName", "auditType"));
            }
            JsonArray coupons = new JsonArray();
            Query.where(store, "coupons", Query.eq("supplierId", supplierId))
                    .forEach(c -> coupons.add(Query.pick(c, "id", "couponDescribe", "couponAmount")));
            reply.add("couponList", coupons);
            List<JsonObject> goods = supplierGoods(store, supplierId);
            reply.add("productList", productEntities(goods));
            List<JsonObject> newest = new ArrayList<>(goods);
            newest.sort(Query.byText("createTime").reversed());
            reply.add("newProducts", productEntities(newest));
            List<JsonObject> hot = new ArrayList<>(goods);
            hot.sort(Query.byNum("salesVolume").reversed());
            reply.add("hotSaleProducts", productEntities(hot));
            GoodsEndpoints.addSupplierRushBuys(store, reply, supplierId);
            return reply;
        });

        // 可批发的商品, 可按供应商 (0 为全部)、类目、关键字, 按页 -> WholesaleGoodListResultBean.dataList
        s.register("/wholesale/goodsList", (body, header) -> {
            long supplierId = Query.num(body, "supplierId", 0);
            long categoryId = Query.num(body, "categoryId", 0);
            String keyWord = Query.str(body, "keyWord");
            List<JsonObject> goods = Query.where(store, "goods", g -> Query.num(g, "isWholesale", 0) == 1
                    && (supplierId <= 0 || Query.num(g, "supplierId", 0) == supplierId)
                    && (categoryId <= 0 || Query.num(g, "categoryId", 0) == categoryId)
                    && (keyWord == null || String.valueOf(Query.str(g, "goodsName")).toLowerCase().contains(keyWord.toLowerCase())));
            JsonArray list = new JsonArray();
            for (JsonObject g : page(goods, body)) {
                JsonObject item = new JsonObject();
                item.addProperty("goodsId", Query.num(g, "id", 0));
                item.add("goodsName", g.get("goodsName"));
                item.add("coverUrl", g.get("coverUrl"));
                item.addProperty("isDiscount", Query.num(g, "discount", 0) > 0 ? 1 : 0);
                item.addProperty("wholesalePrice", Query.dbl(g, "price"));
                item.addProperty("stockNum", Query.num(g, "stock", 0));
                list.add(item);
            }
            JsonObject reply = Store.ok(null);
            reply.add("dataList", list);
            return reply;
        });
        // 用户购物车的各行: 商品名、数量、所选 SKU 的折后单价 -> GoodsListResultModel2.dataList
        s.register("/cart/list", (body, header) -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : Query.where(store, "carts", Query.eq("userId", Query.num(body, "userId", 0)))) {
                JsonObject g = store.find("goods", "id", String.valueOf(Query.num(c, "goodsId", 0)));
                if (g == null) {
                    continue;
                }
                JsonObject line = new JsonObject();
                line.addProperty("cartId", Query.num(c, "id", 0));
                line.addProperty("goodsId", Query.num(g, "id", 0));
                line.add("goodsName", g.get("goodsName"));
                line.add("coverUrl", g.get("coverUrl"));
                line.addProperty("goodsQuantity", Query.num(c, "quantity", 1));
                JsonObject[] sku = ProductEndpoints.sku(store, Query.num(c, "skuId", Query.num(g, "id", 0) * 10 + 1));
                line.addProperty("goodsPrice", Query.dbl(sku == null ? g : sku[1], "price") * (100 - Query.num(g, "discount", 0)) / 100.0);
                list.add(line);
            }
            JsonObject reply = Store.ok(null);
            reply.add("dataList", list);
            return reply;
        });

        // 商城客服 -> CustomerServiceListModel.data
        s.register("/user/getCustomServiceList", (body, header) -> {
            JsonArray list = new JsonArray();
            for (JsonObject cs : Query.where(store, "customServices", x -> true)) {
                JsonObject user = store.find("users", "id", String.valueOf(Query.num(cs, "userId", 0)));
                if (user != null) {
                    JsonObject item = new JsonObject();
                    item.addProperty("userId", Query.num(user, "id", 0));
                    item.add("userName", user.get("userName"));
                    item.add("logoUrl", user.get("logoUrl"));
                    list.add(item);
                }
            }
            return Store.ok(list);
        });

        // AMP 用户复制到自己网店的商品, 可按价格类型、新品/热销/推荐标记、商品名、型号、供应商网店名筛选, 按页
        // -> MyStoreAMPProductResultEntity (eshop, goodsList)
        s.register("/ampHelper/getAmpProductList", (body, header) -> {
            long userId = Query.num(body, "userId", 0);
            long priceType = Query.num(body, "priceType", -1);
            long characterType = Query.num(body, "characterType", 0);
            String[] flags = {null, "isNew", "isHot", "isRecommended"};
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject c : Query.where(store, "ampCopies", Query.eq("userId", userId))) {
                JsonObject g = store.find("goods", "id", String.valueOf(Query.num(c, "goodsId", 0)));
                JsonObject eshop = g == null ? null : GoodsEndpoints.eshopOf(store, Query.num(g, "supplierId", 0));
                if (g == null || (priceType >= 0 && Query.num(g, "priceType", 0) != priceType)
                        || (characterType > 0 && characterType < flags.length && Query.num(c, flags[(int) characterType], 0) != 1)
                        || !contains(g, "goodsName", Query.str(body, "goodsName"))
                        || !contains(g, "goodsModel", Query.str(body, "goodsModel"))
                        || !contains(eshop, "eshopName", Query.str(body, "eshopName"))) {
                    continue;
                }
                JsonObject item = new JsonObject();
                double price = Query.dbl(g, "price");
                long discount = Query.num(g, "discount", 0);
                String discounted = String.valueOf(price * (100 - discount) / 100.0);
                item.addProperty("goodsId", Query.num(g, "id", 0));
                item.add("goodsName", g.get("goodsName"));
                item.add("coverUrl", g.get("coverUrl"));
                item.addProperty("goodsStock", Query.num(g, "stock", 0));
                for (int i = 1; i < flags.length; i++) {
                    item.addProperty(flags[i], Query.num(c, flags[i], 0));
                }
                item.addProperty("priceType", Query.num(g, "priceType", 0));
                item.addProperty("isDiscount", discount > 0 ? 1 : 0);
                item.addProperty("discount", String.valueOf(discount));
                item.addProperty("wholesaleDiscount", String.valueOf(discount));
                item.addProperty("goodsPrice", String.valueOf(price));
                item.addProperty("discountPrice", discounted);
                for (String bound : new String[]{"minWholesalePrice", "maxWholesalePrice"}) {
                    item.addProperty(bound, String.valueOf(price));
                }
                for (String bound : new String[]{"minDiscountWholesalePrice", "maxDiscountWholesalePrice"}) {
                    item.addProperty(bound, discounted);
                }
                JsonObject amp = g.getAsJsonObject("ampSetting");
                item.addProperty("maxRetailCommissionRate", Query.dbl(amp, "saleRetailCommissionRate"));
                item.addProperty("maxWholesaleCommissionRate", Query.dbl(amp, "saleWholesaleCommissionRate"));
                goods.add(item);
            }
            JsonObject reply = Store.ok(null);
            JsonObject eshop = GoodsEndpoints.eshopOf(store, userId);
            if (eshop != null) {
                reply.add("eshop", Query.pick(eshop, "id", "eshopName", "eshopLogo", "domainName"));
            }
            reply.add("goodsList", Query.array(page(goods, body)));
            return reply;
        });

        // AMP 用户的收益: benefitType "0" 为积分记录 (pointRecords), 否则为佣金 (他代客下的已完成订单各得: 金额 x 商品零售佣金率);
        // 可按时间段、收益代码 (下拉框所选类型) 筛选, 按日分组, 新的在前, 按页 (pageNo, pageSize); 两项合计按时间段
        // -> AMPUserBenefitResultBean (myItems: 该种收益的类型, benefitMap, commissionTotal, scoreTotal)
        s.register("/benefitConfig/selectCommissions", (body, header) -> {
            long userId = Query.num(body, "userId", 0);
            String start = Query.str(body, "createTimeStart");
            String end = Query.str(body, "createTimeEnd");
            String code = Query.str(body, "benefitCode");
            String kind = "0".equals(Query.str(body, "benefitType")) ? "0" : "1";
            List<JsonObject> records = new ArrayList<>();
            double[] totals = new double[2];
            for (int k = 0; k < 2; k++) {
                List<JsonObject> all = k == 0 ? Query.where(store, "pointRecords", Query.eq("userId", userId)) : commissions(store, userId);
                all.sort(Query.byText("createTime").reversed());
                for (JsonObject record : all) {
                    String time = Query.str(record, "createTime");
                    boolean shown = kind.equals(String.valueOf(k));
                    if ((shown && code != null && !code.isEmpty() && !code.equals(Query.str(record, "benefitCode")))
                            || (start != null && !start.isEmpty() && time.compareTo(start) < 0)
                            || (end != null && !end.isEmpty() && time.substring(0, Math.min(end.length(), time.length())).compareTo(end) > 0)) {
                        continue;
                    }
                    if (shown) {
                        records.add(record);
                    }
                    totals[k] += Query.dbl(record, "amount");
                }
            }
            JsonObject map = new JsonObject();
            for (JsonObject r : page(records, body)) {
                String day = Query.str(r, "createTime").substring(0, 10);
                if (!map.has(day)) {
                    map.add(day, new JsonArray());
                }
                map.getAsJsonArray(day).add(r);
            }
            JsonObject reply = Store.ok(null);
            reply.add("myItems", Query.array(Query.where(store, "benefitTypes", Query.eq("ampBenefitType", kind))));
            reply.add("benefitMap", map);
            reply.addProperty("commissionTotal", String.format(java.util.Locale.ROOT, "%.2f", totals[1]));
            reply.addProperty("scoreTotal", String.format(java.util.Locale.ROOT, "%.0f", totals[0]));
            return reply;
        });

        // 订单列表: 买家 (roleType 1, 来源在 orderOrigins 中; 没有来源的订单为 1 普通下单) 或 AMP 代客 (roleType 2,
        // 来源为 orderOrigin) 的订单, 按状态筛选, 新的在前, 按页, 带各状态数 -> OrderListResultEntity
        s.register("/order/list", (body, header) -> {
            long userId = Query.num(body, "userId", 0);
            boolean agent = Query.num(body, "roleType", 1) == 2;
            JsonObject filter = body.has("order") && body.get("order").isJsonObject() ? body.getAsJsonObject("order") : new JsonObject();
            String origins = agent ? String.valueOf(Query.num(filter, "orderOrigin", 3)) : Query.str(filter, "orderOrigins");
            List<JsonObject> mine = Query.where(store, "orders", o -> Query.num(o, agent ? "ampUserId" : "buyerId", -1) == userId
                    && (origins == null || (("," + origins + ",").contains("," + Query.num(o, "orderOrigin", 1) + ","))));
            String status = Query.str(filter, "uncompletedType") != null ? Query.str(filter, "uncompletedType") : Query.str(filter, "orderStatus");
            List<JsonObject> orders = new ArrayList<>();
            for (JsonObject o : mine) {
                if (status == null || hasStatus(o, status)) {
                    orders.add(o);
                }
            }
            orders.sort(Query.byText("createTime").reversed());
            JsonArray list = new JsonArray();
            for (JsonObject o : page(orders, body)) {
                list.add(orderModel(store, o));
            }
            JsonObject counts = new JsonObject();
            counts.addProperty("allCount", mine.size());
            for (String st : new String[]{"confirming", "uncompleted", "completed", "cancelled", "pendingPayment", "pendingDelivery", "pendingReceiving"}) {
                counts.addProperty(st + "Count", mine.stream().filter(o -> hasStatus(o, st)).count());
            }
            long pageNo = Query.num(body, "pageNo", 1);
            long pageSize = Query.num(body, "pageSize", 10);
            JsonObject pageInfo = new JsonObject();
            pageInfo.addProperty("pageNo", pageNo);
            pageInfo.addProperty("pageSize", pageSize);
            pageInfo.addProperty("hasNextPage", pageSize > 0 && pageNo * pageSize < orders.size());
            pageInfo.addProperty("nextPage", pageNo + 1);
            JsonObject reply = Store.ok(null);
            reply.add("orderList", list);
            reply.add("countMap", counts);
            reply.add("page", pageInfo);
            return reply;
        });
    }

    /** AMP 用户的佣金记录: 他代客下的已完成订单各得 (金额 x 商品零售佣金率), 新的在前 -> AMPUserBenefitResultBean.BenefitItemBean */
    static List<JsonObject> commissions(Store store, long userId) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject o : Query.where(store, "orders", o -> Query.num(o, "ampUserId", -1) == userId
                && "completed".equals(Query.str(o, "orderStatus")))) {
            JsonObject g = store.find("goods", "id", String.valueOf(Query.num(o, "goodsId", 0)));
            if (g == null || !g.has("ampSetting")) {
                continue;
            }
            JsonObject record = new JsonObject();
            double amount = Query.dbl(o, "amount") * Query.dbl(g.getAsJsonObject("ampSetting"), "saleRetailCommissionRate") / 100.0;
            record.addProperty("description", "Commission for order " + Query.str(o, "orderCode") + " (" + Query.str(g, "goodsName") + ")");
            record.addProperty("amount", amount);
            record.addProperty("createTime", String.valueOf(Query.str(o, "createTime")));
            record.addProperty("orderCommissionId", Query.num(o, "id", 0));
            // 代客下单 (orderOrigin 3) 的为营销商订单佣金 1, 其余 (他网店里的订单) 为商品佣金 0
            record.addProperty("commissionType", Query.num(o, "orderOrigin", 1) == 3 ? 1 : 0);
            record.addProperty("benefitCode", SALE_COMMISSION);
            records.add(record);
        }
        records.sort(Query.byText("createTime").reversed());
        return records;
    }

    private static List<JsonObject> page(List<JsonObject> list, JsonObject body) {
        List<JsonObject> page = new ArrayList<>();
        Query.page(list, Query.num(body, "pageNo", 1), Query.num(body, "pageSize", 0)).forEach(e -> page.add(e.getAsJsonObject()));
        return page;
    }

    /** 两个经纬度之间的大圆距离 (米) */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    private static List<JsonObject> supplierGoods(Store store, long supplierId) {
        return Query.where(store, "goods", Query.eq("supplierId", supplierId));
    }

    private static boolean has(JsonObject obj, String arrayField, String value) {
        return obj.has(arrayField) && obj.get(arrayField).isJsonArray()
                && obj.getAsJsonArray(arrayField).contains(new JsonPrimitive(value));
    }

    /** field 的值包含 text (不分大小写); text 为空时总成立 */
    private static boolean contains(JsonObject obj, String field, String text) {
        return text == null || text.isEmpty() || String.valueOf(Query.str(obj, field)).toLowerCase().contains(text.toLowerCase());
    }

    /** 订单在该状态下; 待付款、待发货、待收货都算未完成 */
    private static boolean hasStatus(JsonObject o, String status) {
        String own = String.valueOf(Query.str(o, "orderStatus"));
        return status.equals(own) || ("uncompleted".equals(status) && own.startsWith("pending"));
    }

    /** 订单 -> OrderListOrderModel: 买家、供应商网店、AMP 代客和一行商品 */
    static JsonObject orderModel(Store store, JsonObject o) {
        JsonObject order = Query.pick(o, "id", "orderCode", "orderStatus", "createTime", "ampUserId", "orderOrigin");
        JsonObject buyer = store.find("users", "id", String.valueOf(Query.num(o, "buyerId", 0)));
        order.addProperty("userId", Query.num(o, "buyerId", 0));
        order.addProperty("userName", Query.str(buyer, "userName"));
        long supplierId = Query.num(o, "supplierId", 0);
        order.addProperty("supplierUserId", supplierId);
        order.addProperty("supplierUserName", Query.str(store.find("users", "id", String.valueOf(supplierId)), "userName"));
        JsonObject eshop = GoodsEndpoints.eshopOf(store, supplierId);
        order.addProperty("eshopName", Query.str(eshop, "eshopName"));
        order.addProperty("ampUserName", Query.str(store.find("users", "id", String.valueOf(Query.num(o, "ampUserId", 0))), "userName"));
        order.addProperty("orderTime", Query.str(o, "createTime"));
        order.addProperty("orderTotalAmount", Query.dbl(o, "amount"));
        order.addProperty("goodsTotalAmount", Query.dbl(o, "amount"));
        order.addProperty("paymentStatus", Query.num(o, "paymentStatus", "completed".equals(Query.str(o, "orderStatus")) ? 1 : 0));
        order.addProperty("shippingStatus", "completed".equals(Query.str(o, "orderStatus")) || "pendingReceiving".equals(Query.str(o, "orderStatus")) ? 1 : 0);
        order.addProperty("isShowReceiveGoods", "pendingReceiving".equals(Query.str(o, "orderStatus")) ? 1 : 0);
        order.addProperty("expressFee", Query.dbl(o, "expressFee"));
        JsonArray items = new JsonArray();
        for (JsonObject line : OrderEndpoints.items(store, o)) {
            JsonObject g = store.find("goods", "id", String.valueOf(Query.num(line, "goodsId", 0)));
            JsonObject item = new JsonObject();
            item.addProperty("goodsId", String.valueOf(Query.num(line, "goodsId", 0)));
            item.add("goodsName", g == null ? null : g.get("goodsName"));
            item.add("coverUrl", g == null ? null : g.get("coverUrl"));
            item.addProperty("goodsPrice", Query.dbl(line, "price"));
            item.addProperty("goodsNum", Query.num(line, "quantity", 1));
            items.add(item);
        }
        order.add("orderItemList", items);
        order.add("saleActivityOrderInfo", OrderEndpoints.groupDealInfo(store, o));
        return order;
    }

    /** 团购活动: 按 activityId, 且是该商品的 */
    private static JsonObject groupDeal(Store store, JsonObject body) {
        JsonObject deal = store.find("groupDeals", "id", String.valueOf(Query.num(body, "activityId", 0)));
        return deal != null && Query.num(deal, "goodsId", -1) == Query.num(body, "goodsId", 0) ? deal : null;
    }

    /** 商品 -> SupplierDetailBeen.ProductListEntity / StoreGoodsResult 的商品 */
    private static JsonObject productEntity(JsonObject g) {
        JsonObject item = new JsonObject();
        item.addProperty("goodsId", String.valueOf(Query.num(g, "id", 0)));
        item.add("goodsName", g.get("goodsName"));
        item.add("coverUrl", g.get("coverUrl"));
        item.addProperty("isDiscount", Query.num(g, "discount", 0) > 0 ? 1 : 0);
        item.addProperty("discount", Query.num(g, "discount", 0));
        item.addProperty("wholesaleDiscount", 0);
        item.addProperty("goodsPrice", String.valueOf(Query.dbl(g, "price")));
        item.addProperty("goodsStock", Query.num(g, "stock", 0));
        return item;
    }

    private static JsonArray productEntities(List<JsonObject> goods) {
        JsonArray list = new JsonArray();
        goods.forEach(g -> list.add(productEntity(g)));
        return list;
    }

    /** 订阅 categoryIds (逗号分隔) 中的类目; replace 时先去掉该用户这一类的订阅 */
    private static JsonObject subscribe(Store store, JsonObject body, boolean replace) {
        long userId = Query.num(body, "userId", 0);
        long type = Query.num(body, "type", 0);
        String ids = Query.str(body, "categoryIds");
        if (userId <= 0 || ids == null || !replace && ids.trim().isEmpty()) {
            return Store.fail("Please choose the categories to subscribe to.");
        }
        String[] chosen = ids.trim().isEmpty() ? new String[0] : ids.split(",");
        for (String id : chosen) {
            if (store.find("categories", "id", id.trim()) == null) {
                return Store.fail("No such category: " + id.trim());
            }
        }
        if (replace) {
            List<JsonObject> old = Query.where(store, "subscriptions", sub -> Query.num(sub, "userId", -1) == userId
                    && Query.num(sub, "type", -1) == type);
            old.forEach(store.list("subscriptions")::remove);
        }
        for (String id : chosen) {
            long categoryId = Long.parseLong(id.trim());
            if (Query.where(store, "subscriptions", sub -> Query.num(sub, "userId", -1) == userId
                    && Query.num(sub, "type", -1) == type && Query.num(sub, "categoryId", -1) == categoryId).isEmpty()) {
                JsonObject sub = new JsonObject();
                sub.addProperty("userId", userId);
                sub.addProperty("type", type);
                sub.addProperty("categoryId", categoryId);
                store.add("subscriptions", sub);
            }
        }
        return Store.ok(null);
    }
}
