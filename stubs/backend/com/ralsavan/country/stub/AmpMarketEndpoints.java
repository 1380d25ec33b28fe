// Stand-in for the marketplace backend that can't be had: the AMP market's news products, copying a supplier's whole AMP range, and the mobile site's product page the app shows in a WebView.
package com.ralsavan.country.stub;

import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.util.List;

final class AmpMarketEndpoints {

    /** 页面里打开应用原生页面的链接 (InterfaceConstants.NATIVE_URI) */
    private static final String NATIVE = "native://ralsavan.buyer";

    private AmpMarketEndpoints() {
    }

    static void register(BackendStub s, Store store) {

        // 一条供应商动态 (activityId = ampNews 的 id) 的商品: 该供应商可代理的商品, 按页 -> HomePageAMPMarketResultEntity.goodsDtoList
        s.register("/ampHelper/newsDetail", (body, header) -> {
            JsonObject news = store.find("ampNews", "id", String.valueOf(Query.num(body, "activityId", 0)));
            if (news == null) {
                return Store.fail("This activity does not exist.");
            }
            return AmpEndpoints.goodsPage(store, supplierAmpGoods(store, Query.num(news, "supplierId", 0)),
                    Query.num(body, "userId", 0), body);
        });

        // AMP 用户复制一个供应商全部尚未复制的可代理商品 -> BaseResultBean.tips
        s.register("/ampHelper/copyAllProduct", (body, header) -> {
            long userId = Query.num(body, "userId", 0);
            if (!UserEndpoints.isAmp(store, userId)) {
                return Store.fail("Only approved AMP users can copy products.");
            }
            int count = 0;
            for (JsonObject g : supplierAmpGoods(store, Query.num(body, "supplierId", 0))) {
                long goodsId = Query.num(g, "id", 0);
                if (!AmpEndpoints.copied(store, userId, goodsId)) {
                    AmpEndpoints.addCopy(store, userId, goodsId);
                    count++;
                }
            }
            if (count == 0) {
                return Store.fail("All products of this supplier are in your store already.");
            }
            JsonObject reply = Store.ok(null);
            reply.addProperty("tips", count + " products copied to your store");
            return reply;
        });

        // 手机版商品详情页 (WebConstants.GOODS_DETAIL): 商品, 及其同类商品、团购、闪购和供应商优惠券的原生链接
        s.registerPage("/goods/detail", query -> {
            JsonObject g = store.find("goods", "id", query.get("goodsId"));
            if (g == null) {
                return null;
            }
            long id = Query.num(g, "id", 0);
            JsonObject category = store.find("categories", "id", String.valueOf(Query.num(g, "categoryId", 0)));
            StringBuilder html = new StringBuilder("<html><head><title>").append(esc(Query.str(g, "goodsName")))
                    .append("</title></head><body><h1>").append(esc(Query.str(g, "goodsName"))).append("</h1><p>")
                    .append(Query.dbl(g, "price")).append(" / ").append(esc(Query.str(g, "measureUnit"))).append("</p>");
            link(html, "/productDetail?goodsId=" + id, "Buy now");
            if (category != null) {
                link(html, "/productList?keywords=" + URLEncoder.encode(Query.str(category, "categoryNameEn"), "UTF-8"), "More " + esc(Query.str(category, "categoryNameEn")));
            }
            for (JsonObject deal : Query.where(store, "groupDeals", Query.eq("goodsId", id))) {
                link(html, "/groupDealDetail?activityId=" + Query.num(deal, "id", 0) + "&amp;goodsId=" + id, "Group deal");
            }
            if (!Query.where(store, "rushBuyRules", Query.eq("goodsId", id)).isEmpty()) {
                link(html, "/flashSaleList", "Flash sale");
            }
            for (JsonObject c : Query.where(store, "coupons", Query.eq("supplierId", Query.num(g, "supplierId", 0)))) {
                link(html, "/getCoupon?couponId=" + Query.num(c, "id", 0), esc(Query.str(c, "couponDescribe")));
            }
            return html.append("</body></html>").toString();
        });
    }

    private static List<JsonObject> supplierAmpGoods(Store store, long supplierId) {
        List<JsonObject> goods = AmpEndpoints.ampGoods(store);
        goods.removeIf(g -> Query.num(g, "supplierId", 0) != supplierId);
        return goods;
    }

    private static void link(StringBuilder html, String path, String text) {
        html.append("<p><a href=\"").append(NATIVE).append(path).append("\">").append(text).append("</a></p>");
    }

    private static String esc(String text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
