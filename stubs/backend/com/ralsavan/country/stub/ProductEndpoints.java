// Stand-in for the marketplace backend that can't be had: product detail, carts, product favourites, e-shop settings, coupon claims and story likes, follows and comments.
package com.ralsavan.country.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class ProductEndpoints {

    private ProductEndpoints() {
    }

    static void register(BackendStub s, Store store) {

        // 闪购的 startHour/endHour 是相对于本服务启动时刻的小时数 (与 GoodsEndpoints 同时注册)
        final long started = System.currentTimeMillis();

        // 商品详情: 商品、SKU (无销售属性时为 meanless)、进行中的闪购、优惠券、动态、网店 -> ProductDetailActivity 的 jsonSum
        s.register("/eshop/product/view", (body, header) -> {
            JsonObject g = store.find("goods", "id", String.valueOf(Query.num(body, "goodsId", 0)));
            if (g == null) {
                return Store.fail("The product does not exist.");
            }
            return detail(store, g, Query.num(body, "userId", 0), started);
        });

        // 加入购物车: datas 为 "skuId:数量:非抢购1否则0:库存;..."; 超出库存或自己的商品时拒绝 -> ShopCartSuccessBeen.cartNum
        s.register("/cart/add", (body, header) -> {
            long userId = Query.num(body, "userId", 0);
            String datas = Query.str(body, "datas");
            if (userId == 0 || datas == null || datas.isEmpty()) {
                return Store.fail("Please select goods.");
            }
            for (String line : datas.split(";")) {
                String[] part = line.split(":");
                JsonObject[] sku = sku(store, (long) Double.parseDouble(part[0]));
                if (sku == null) {
                    return Store.fail("The product does not exist.");
                }
                if (Query.num(sku[0], "supplierId", 0) == userId) {
                    return Store.fail("You can not buy your own goods.");
                }
                JsonObject cart = cartLine(store, userId, Query.num(sku[1], "id", 0));
                long quantity = Long.parseLong(part[1]) + (cart == null ? 0 : Query.num(cart, "quantity", 0));
                if (quantity > Query.num(sku[1], "stock", 0)) {
                    return Store.fail("Insufficient stock.");
                }
                if (cart == null) {
                    cart = new JsonObject();
                    cart.addProperty("userId", userId);
                    cart.addProperty("goodsId", Query.num(sku[0], "id", 0));
                    cart.addProperty("skuId", Query.num(sku[1], "id", 0));
                    store.add("carts", cart);
                }
                cart.addProperty("quantity", quantity);
                cart.addProperty("isPreOrder", Boolean.parseBoolean(Query.str(body, "isPreOrder")));
            }
            JsonObject reply = Store.ok(null);
            reply.addProperty("cartNum", Query.where(store, "carts", Query.eq("userId", userId)).size());
            return reply;
        });

        // 网店设置 (送货上门的最低订单金额) -> EshopProductSettingBeen.eshopSetting
        s.register("/eshopSetting/getEshopSetting", (body, header) -> {
            JsonObject setting = store.find("eshopSettings", "userId", String.valueOf(Query.num(body, "userId", 0)));
            JsonObject reply = Store.ok(null);
            if (setting != null) {
                reply.add("eshopSetting", Query.pick(setting, "minOrderAmountForHomeDelivery"));
            }
            return reply;
        });

        // 首页 "精选商品" 的商品 (selectedProducts 中按 sortOrder) -> SelectProductsResultBean.selectedProducts
        s.register("/index/getSelectedProduct", (body, header) -> {
            List<JsonObject> selected = Query.where(store, "selectedProducts", x -> true);
            selected.sort(Query.byNum("sortOrder"));
            JsonArray goods = new JsonArray();
            for (JsonObject sel : selected) {
                goods.add(store.find("goods", "id", String.valueOf(Query.num(sel, "goodsId", 0))));
            }
            JsonObject reply = Store.ok(null);
            reply.add("selectedProducts", GoodsEndpoints.productItems(store, goods));
            return reply;
        });

        // 动态的点赞、取消点赞 (storyId, likeUserId) -> BaseResultBean
        records(s, store, "/storyLike", "storyLikes", "You already like this story.", "You do not like this story.", "storyId", "likeUserId");

        // 关注、取消关注动态的作者 (userId, followUserId) -> BaseResultBean
        records(s, store, "/storyFollow", "storyFollows", "You already follow this user.", "You do not follow this user.", "userId", "followUserId");

        // 评论动态 (storyId, userId, content, replyCommentId) -> SocialCommentBeen.storyComment
        s.register("/storyComment/add", (body, header) -> {
            JsonObject user = store.find("users", "id", String.valueOf(Query.num(body, "userId", 0)));
            String content = Query.str(body, "content");
            if (story(store, body) == null || user == null || content == null || content.trim().isEmpty()) {
                return Store.fail("Please enter a comment.");
            }
            JsonObject comment = Query.pick(body, "storyId", "userId", "content", "replyCommentId");
            comment.add("userName", user.get("userName"));
            JsonObject reply = Store.ok(null);
            reply.add("storyComment", store.add("storyComments", comment));
            return reply;
        });
    }

    /** 商品的 SKU: 种子中的 skus, 没有时为一个 id 为 商品id*10+1 的无属性 SKU (价格、库存、批发价阶梯为商品的) */
    static JsonArray skus(JsonObject g) {
        if (g.has("skus")) {
            return g.getAsJsonArray("skus");
        }
        JsonObject sku = new JsonObject();
        sku.addProperty("id", Query.num(g, "id", 0) * 10 + 1);
        sku.addProperty("price", Query.dbl(g, "price"));
        sku.addProperty("stock", Query.num(g, "stock", 0));
        sku.add("tiers", g.get("tiers"));
        JsonArray skus = new JsonArray();
        skus.add(sku);
        return skus;
    }

    /** skuId 所属的商品与 SKU, 没有时为 null */
    static JsonObject[] sku(Store store, long skuId) {
        for (JsonElement e : store.list("goods")) {
            for (JsonElement sku : skus(e.getAsJsonObject())) {
                if (Query.num(sku.getAsJsonObject(), "id", -1) == skuId) {
                    return new JsonObject[]{e.getAsJsonObject(), sku.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    private static JsonObject cartLine(Store store, long userId, long skuId) {
        List<JsonObject> lines = Query.where(store, "carts", c -> Query.num(c, "userId", -1) == userId
                && Query.num(c, "skuId", Query.num(c, "goodsId", 0) * 10 + 1) == skuId);
        return lines.isEmpty() ? null : lines.get(0);
    }

    /** path/add 记下请求中 key 字段组成的一条记录 (已有时以 existed 拒绝), path/delete 删去它 (没有时以 missing 拒绝) */
    private static void records(BackendStub s, Store store, String path, String collection, String existed, String missing, String... key) {
        s.register(path + "/add", (body, header) -> {
            if (record(store, collection, body, key) != null) {
                return Store.fail(existed);
            }
            store.add(collection, Query.pick(body, key));
            return Store.ok(null);
        });
        s.register(path + "/delete", (body, header) -> {
            JsonObject record = record(store, collection, body, key);
            if (record == null) {
                return Store.fail(missing);
            }
            store.list(collection).remove(record);
            return Store.ok(null);
        });
    }

    private static JsonObject record(Store store, String collection, JsonObject body, String... key) {
        return first(Query.where(store, collection, r -> {
            for (String k : key) {
                if (!String.valueOf(Query.str(body, k)).equals(Query.str(r, k))) {
                    return false;
                }
            }
            return true;
        }));
    }

    private static JsonObject story(Store store, JsonObject body) {
        return store.find("stories", "id", String.valueOf(Query.num(body, "storyId", 0)));
    }

    private static JsonObject first(List<JsonObject> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    /** ProductDetailActivity / ProductInfoForCartActivity 读取的整段商品详情 */
    private static JsonObject detail(Store store, JsonObject g, long userId, long started) {
        long goodsId = Query.num(g, "id", 0);
        long supplierId = Query.num(g, "supplierId", 0);
        JsonObject supplier = store.find("users", "id", String.valueOf(supplierId));
        JsonObject eshop = GoodsEndpoints.eshopOf(store, supplierId);
        JsonObject category = store.find("categories", "id", String.valueOf(Query.num(g, "categoryId", 0)));
        JsonObject rushBuy = rushBuyDto(store, goodsId, started);

        JsonObject goods = Query.pick(g, "id", "goodsName", "goodsModel", "coverUrl", "priceType", "measureUnit", "discount",
                "ampDiscount", "wholesaleDiscount", "isSellOnCredit", "productAdvantages", "description", "carriageSetting");
        goods.add("originalUrl", g.get("coverUrl"));
        goods.add("thumbUrl", g.get("coverUrl"));
        goods.addProperty("supplierUserId", supplierId);
        goods.addProperty("supplierUserName", Query.str(supplier, "userName"));
        goods.addProperty("goodsPrice", Query.dbl(g, "price"));
        goods.addProperty("isDiscount", Query.num(g, "discount", 0) > 0 ? 1 : 0);
        goods.addProperty("categoryPath", Query.str(category, "categoryNameEn"));

        JsonObject skuMap = new JsonObject();
        JsonObject names = new JsonObject();
        double minRetail = Double.MAX_VALUE;
        double maxRetail = 0;
        double minWholesale = Double.MAX_VALUE;
        double maxWholesale = 0;
        long stock = 0;
        JsonArray images = new JsonArray();
        for (JsonElement e : skus(g)) {
            JsonObject sku = e.getAsJsonObject();
            // 有图片的 SKU 在封面之后各占一张 (缩略图与原图同一地址)
            if (sku.has("imageUrl")) {
                JsonObject image = Query.pick(sku, "imageUrl");
                image.add("originalUrl", sku.get("imageUrl"));
                images.add(image);
            }
            double price = Query.dbl(sku, "price");
            JsonObject item = new JsonObject();
            item.addProperty("skuId", Query.num(sku, "id", 0));
            item.addProperty("goodsId", goodsId);
            item.addProperty("skuPrice", price);
            item.addProperty("marketPrice", price);
            item.addProperty("skuStock", Query.num(sku, "stock", 0));
            // 阶梯批发价 (件数区间 -> 单价): SKU 存的 tiers, 没有时为空
            item.add("skuPriceMap", sku.get("tiers") instanceof JsonObject ? sku.get("tiers") : new JsonObject());
            for (java.util.Map.Entry<String, JsonElement> tier : item.getAsJsonObject("skuPriceMap").entrySet()) {
                minWholesale = Math.min(minWholesale, tier.getValue().getAsDouble());
                maxWholesale = Math.max(maxWholesale, tier.getValue().getAsDouble());
            }
            StringBuilder key = new StringBuilder();
            StringBuilder skuName = new StringBuilder();
            if (sku.has("attrs")) {
                for (java.util.Map.Entry<String, JsonElement> attr : sku.getAsJsonObject("attrs").entrySet()) {
                    if (!names.has(attr.getKey())) {
                        names.add(attr.getKey(), new JsonObject());
                    }
                    JsonObject values = names.getAsJsonObject(attr.getKey());
                    String value = attr.getValue().getAsString();
                    String valueId = String.valueOf(values.size() + 1);
                    for (java.util.Map.Entry<String, JsonElement> v : values.entrySet()) {
                        if (v.getValue().getAsString().equals(value)) {
                            valueId = v.getKey();
                        }
                    }
                    values.addProperty(valueId, value);
                    key.append(key.length() == 0 ? "" : "_").append(attr.getKey()).append("=").append(valueId);
                    skuName.append(skuName.length() == 0 ? "" : "&").append(value);
                }
                item.addProperty("skuName", skuName.toString());
            }
            if (rushBuy != null && Query.num(rushBuy, "skuId", 0) == Query.num(sku, "id", 0)) {
                item.add("rushBuyDto", rushBuy);
                goods.add("rushBuyDto", rushBuy);
            }
            skuMap.add(key.length() == 0 ? "meanless" : key.toString(), item);
            minRetail = Math.min(minRetail, price);
            maxRetail = Math.max(maxRetail, price);
            stock += Query.num(sku, "stock", 0);
        }
        goods.addProperty("goodsStock", stock);

        JsonObject reply = Store.ok(null);
        reply.add("goods", goods);
        reply.add("priceType", g.get("priceType"));
        reply.add("saleAttrValueIdsAndSkuMap", skuMap);
        reply.add("saleAttrNameAndValueMap", names);
        reply.addProperty("defaultSkuAttrValueIds", skuMap.keySet().iterator().next());
        reply.addProperty("minRetailPrice", minRetail);
        reply.addProperty("maxRetailPrice", maxRetail);
        reply.addProperty("minWholesalePrice", Math.min(minWholesale, maxWholesale));
        reply.addProperty("maxWholesalePrice", maxWholesale);
        reply.add("skuImageList", images);
        reply.add("goodsCommonAttr", g.has("attrs") ? g.get("attrs") : new JsonArray());
        reply.add("secondCat", category == null ? null : category.get("categoryNameEn"));
        reply.addProperty("secondCatId", String.valueOf(Query.num(g, "categoryId", 0)));
        if (eshop != null) {
            reply.add("eshopName", eshop.get("eshopName"));
            reply.add("eshopLogo", eshop.get("eshopLogo"));
            reply.add("eshopType", eshop.get("eshopType"));
            reply.add("cityName", eshop.get("cityName"));
            reply.addProperty("address", GoodsEndpoints.address(eshop));
        }
        if (g.has("carriageItemMap")) {
            reply.add("carriageItemMap", g.get("carriageItemMap"));
        }
        reply.add("couponList", Query.array(Query.where(store, "coupons", Query.eq("supplierId", supplierId))));
        reply.add("storyList", stories(store, goodsId, userId));
        return reply;
    }

    /** 商品进行中的闪购 -> rushBuyDto, 没有时为 null */
    private static JsonObject rushBuyDto(Store store, long goodsId, long started) {
        long now = System.currentTimeMillis();
        for (JsonObject rule : Query.where(store, "rushBuyRules", Query.eq("goodsId", goodsId))) {
            JsonObject rushBuy = store.find("rushBuys", "id", String.valueOf(Query.num(rule, "rushBuyId", 0)));
            long start = started + Query.num(rushBuy, "startHour", 0) * 3600_000L;
            long end = started + Query.num(rushBuy, "endHour", 0) * 3600_000L;
            if (start <= now && now < end) {
                JsonObject goods = store.find("goods", "id", String.valueOf(goodsId));
                double discount = Query.dbl(rule, "discountPercentage");
                JsonObject dto = Query.pick(rule, "rushBuyId", "skuId", "discountPercentage", "minRushQuantity", "maxRushQuantity",
                        "rushQuantity", "rushedQuantity");
                dto.addProperty("promotionPrice", Math.round(Query.dbl(goods, "price") * (100 - discount)) / 100.0);
                dto.addProperty("rushBuyTime", end - now);
                return dto;
            }
        }
        return null;
    }

    /** 商品的动态 -> SocialMainBeen.DataListEntity */
    private static JsonArray stories(Store store, long goodsId, long userId) {
        JsonArray list = new JsonArray();
        for (JsonObject story : Query.where(store, "stories", Query.eq("goodsId", goodsId))) {
            list.add(story(store, story, userId));
        }
        return list;
    }

    /** 一条动态, 带作者名、点赞、评论和当前用户 (userId) 是否关注了作者 -> SocialMainBeen.DataListEntity */
    static JsonObject story(Store store, JsonObject story, long userId) {
        JsonObject item = story.deepCopy();
        long storyId = Query.num(story, "id", 0);
        JsonObject author = store.find("users", "id", String.valueOf(Query.num(story, "userId", 0)));
        item.add("userName", author == null ? null : author.get("userName"));
        JsonArray likes = new JsonArray();
        for (JsonObject like : Query.where(store, "storyLikes", Query.eq("storyId", storyId))) {
            JsonObject l = Query.pick(like, "likeUserId");
            JsonObject liker = store.find("users", "id", String.valueOf(Query.num(like, "likeUserId", 0)));
            l.add("likeUserName", liker == null ? null : liker.get("userName"));
            likes.add(l);
        }
        item.add("storyLikeList", likes);
        item.addProperty("likeCount", likes.size());
        item.add("storyCommentList", Query.array(Query.where(store, "storyComments", Query.eq("storyId", storyId))));
        item.addProperty("followStatus", Query.where(store, "storyFollows", f -> Query.num(f, "userId", -1) == userId
                && Query.num(f, "followUserId", -1) == Query.num(story, "userId", 0)).isEmpty() ? 0 : 1);
        return item;
    }
}
