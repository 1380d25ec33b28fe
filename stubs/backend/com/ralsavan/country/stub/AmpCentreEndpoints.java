// Stand-in for the marketplace backend that can't be had: the AMP join flow (applications as a person or a company) the products an AMP copied into his e-store, his team's commissions and orders, and one commission's detail.
package com.ralsavan.country.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class AmpCentreEndpoints {

    /** 种子数据中图片路径的完整地址前缀 (上传的图片已是完整地址) */
    private static final String IMAGE_HOST = "https://img.marketplace.example/";

    /** 复制的商品的标记, 按 characterType 1、2、3 */
    private static final String[] FLAGS = {"isNew", "isHot", "isRecommended"};

    private AmpCentreEndpoints() {
    }

    static void register(BackendStub s, Store store) {

        // 申请页信息: 用户资料 (预填) 与其上次的申请及照片 -> ToAMPApplyResultBean.data (AMPDataBean)
        s.register("/marketingPartner/toPersonApply", (body, header) -> toApply(store, body));
        s.register("/marketingPartner/toCompanyApply", (body, header) -> toApply(store, body));

        // 提交申请 (AMPPostBean): 新建或改写该用户的申请, 审核状态回到 0 (审核中) -> BaseResultBean
        s.register("/marketingPartner/personApply", (body, header) -> apply(store, body, 1));
        s.register("/marketingPartner/companyApply", (body, header) -> apply(store, body, 2));

        // 团队成员 (买家) 的订单, 可按状态, 新的在前, 按页 (pageNum, pageSize) -> AMPUserOrdersResultBean.orderList
        s.register("/order/selectByUserId", (body, header) -> {
            String status = Query.str(body, "orderStatus");
            List<JsonObject> orders = Query.where(store, "orders", o -> Query.num(o, "buyerId", -1) == Query.num(body, "userId", 0)
                    && (status == null || status.isEmpty() || status.equals(Query.str(o, "orderStatus"))));
            orders.sort(Query.byText("createTime").reversed());
            JsonArray list = new JsonArray();
            for (JsonElement o : Query.page(orders, Query.num(body, "pageNum", 1), Query.num(body, "pageSize", 10))) {
                list.add(HomeScreensEndpoints.orderModel(store, o.getAsJsonObject()));
            }
            JsonObject reply = Store.ok(null);
            reply.add("orderList", list);
            return reply;
        });

        s.register("/benefitConfig/selectByRecommendUserId", (body, header) -> teamTrends(store, body));
        s.register("/benefitConfig/selectOrderCommissonRecordbyId", (body, header) -> commissionDetail(store, body));

        // 从自己的网店移除复制的商品; 已不在店中也算成功 (两页商品列表各发一次) -> MyStoreAMPProductResultEntity
        s.register("/ampHelper/deleteAmpProduct", (body, header) -> {
            JsonObject copy = copy(store, body);
            if (copy != null) {
                store.list("ampCopies").remove(copy);
            }
            return Store.ok(null);
        });

        // 设置复制的商品的新品/热销/推荐标记: characterType 1/2/3, characterValue 0 或 1 -> BaseResultBean
        s.register("/ampHelper/updateAmpProductStatus", (body, header) -> {
            JsonObject copy = copy(store, body);
            long type = Query.num(body, "characterType", 0);
            if (copy == null) {
                return Store.fail("This product is not in your store.");
            }
            if (type < 1 || type > FLAGS.length) {
                return Store.fail("Unknown product status.");
            }
            copy.addProperty(FLAGS[(int) type - 1], Query.num(body, "characterValue", 0) == 1 ? 1 : 0);
            return Store.ok(null);
        });
    }

    /** 团队动态: 该用户推荐的成员各自的佣金记录, 新的在前, 按页 (pageNum, 每页 10) -> AMPTrendsResultBean.dataList */
    private static JsonElement teamTrends(Store store, JsonObject body) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject member : Query.where(store, "users", u -> Query.num(u, "recommendUserId", 0) == Query.num(body, "userId", -1))) {
            for (JsonObject record : HomeScreensEndpoints.commissions(store, Query.num(member, "id", 0))) {
                record.addProperty("description", Query.str(member, "userName") + ": " + Query.str(record, "description"));
                records.add(record);
            }
        }
        records.sort(Query.byText("createTime").reversed());
        JsonObject reply = Store.ok(null);
        reply.add("dataList", Query.page(records, Query.num(body, "pageNum", 1), 10));
        return reply;
    }

    /** 一条佣金记录 (orderFactId 为订单) 的详情, 限该 AMP 自己及其团队成员 (一级、二级) 的 -> AMPCommissionDetailBean.commissionVo */
    private static JsonElement commissionDetail(Store store, JsonObject body) {
        JsonObject o = store.find("orders", "id", String.valueOf(Query.num(body, "orderFactId", 0)));
        JsonObject g = o == null ? null : store.find("goods", "id", String.valueOf(Query.num(o, "goodsId", 0)));
        int level = o == null ? -1 : teamLevel(store, Query.num(body, "userId", 0), Query.num(o, "ampUserId", -1));
        if (g == null || !g.has("ampSetting") || level < 0) {
            return Store.fail("No such commission record.");
        }
        JsonObject amp = g.getAsJsonObject("ampSetting");
        double rate = Query.dbl(amp, "saleRetailCommissionRate");
        JsonObject eshop = GoodsEndpoints.eshopOf(store, Query.num(o, "supplierId", 0));
        JsonObject vo = new JsonObject();
        vo.add("orderCode", o.get("orderCode"));
        vo.add("orderDate", o.get("createTime"));
        vo.addProperty("orderTypeStr", "pre".equals(Query.str(o, "orderType")) ? "Pre-order" : "Spot order");
        vo.add("statusStr", o.get("orderStatus"));
        if ("completed".equals(Query.str(o, "orderStatus"))) {
            vo.add("compeleteDate", o.get("createTime"));
        }
        vo.addProperty("userName", Query.str(store.find("users", "id", String.valueOf(Query.num(o, "buyerId", 0))), "userName"));
        vo.addProperty("originSupplierName", Query.str(eshop, "eshopName"));
        vo.addProperty("supplier", Query.str(eshop, "eshopName"));
        vo.addProperty("orderForm", Query.str(GoodsEndpoints.eshopOf(store, Query.num(o, "ampUserId", 0)), "eshopName"));
        vo.addProperty("level", String.valueOf(level));
        vo.addProperty("amount", String.format(Locale.ROOT, "%.2f", Query.dbl(o, "amount")));
        vo.addProperty("salesCommissionRate", String.valueOf(rate));
        vo.addProperty("ralsavanCommissionRate", String.valueOf(rate));
        vo.addProperty("marketingCommissionRate", String.valueOf(Query.dbl(amp, "saleWholesaleCommissionRate")));
        vo.addProperty("commission", String.format(Locale.ROOT, "%.2f", Query.dbl(o, "amount") * rate / 100.0));
        JsonObject reply = Store.ok(null);
        reply.add("commissionVo", vo);
        return reply;
    }

    /** 代客的 AMP 在 userId 的团队中的层级: 自己 0, 一级成员 1, 二级成员 2, 不在其中 -1 */
    private static int teamLevel(Store store, long userId, long ampUserId) {
        long id = ampUserId;
        for (int level = 0; level <= 2 && id > 0; level++) {
            if (id == userId) {
                return level;
            }
            id = Query.num(store.find("users", "id", String.valueOf(id)), "recommendUserId", 0);
        }
        return -1;
    }

    /** 该用户复制的这件商品 */
    private static JsonObject copy(Store store, JsonObject body) {
        return Query.where(store, "ampCopies", c -> Query.num(c, "userId", -1) == Query.num(body, "userId", 0)
                && Query.num(c, "goodsId", -1) == Query.num(body, "goodsId", 0)).stream().findFirst().orElse(null);
    }

    private static JsonElement toApply(Store store, JsonObject body) {
        long userId = Query.num(body, "userId", 0);
        JsonObject user = store.find("users", "id", String.valueOf(userId));
        if (user == null) {
            return Store.fail("No such user.");
        }
        JsonObject data = new JsonObject();
        JsonObject u = Query.pick(user, "id", "userName", "firstName", "lastName", "mobile");
        JsonObject apply = UserEndpoints.application(store, userId);
        if (apply != null) {
            JsonObject draft = Query.pick(apply, "userType", "auditStatus", "realName", "idNumber", "companyName", "mobile", "address");
            draft.addProperty("bizLicense", image(Query.str(apply, "bizLicense")));
            data.add("companyDraft", draft);
            u.addProperty("cardCopy", image(Query.str(apply, "cardCopy")));
            JsonArray photos = new JsonArray();
            if (apply.has("photos")) {
                for (JsonElement p : apply.getAsJsonArray("photos")) {
                    JsonObject photo = new JsonObject();
                    photo.addProperty("originalImg", image(p.getAsString()));
                    photo.addProperty("shortOriginalImg", p.getAsString());
                    photos.add(photo);
                }
            }
            data.add("photoList", photos);
        }
        data.add("user", u);
        return Store.ok(data);
    }

    private static JsonElement apply(Store store, JsonObject body, int userType) {
        long userId = Query.num(body, "userId", 0);
        if (store.find("users", "id", String.valueOf(userId)) == null) {
            return Store.fail("No such user.");
        }
        JsonObject apply = UserEndpoints.application(store, userId);
        long status = Query.num(apply, "auditStatus", -1);
        if (apply != null && status == 0) {
            return Store.fail("Your application is being reviewed.");
        }
        if (status == 1 || status == 2) {
            return Store.fail("You are an AMP already.");
        }
        String[] required = userType == 1 ? new String[]{"realName", "idNumber", "mobile"} : new String[]{"companyName", "mobile"};
        for (String field : required) {
            if (Query.str(body, field) == null || Query.str(body, field).trim().isEmpty()) {
                return Store.fail("Please fill in " + field + ".");
            }
        }
        if (apply == null) {
            apply = new JsonObject();
            apply.addProperty("userId", userId);
            store.add("ampApplications", apply);
        }
        apply.addProperty("userType", userType);
        apply.addProperty("auditStatus", 0);
        for (String field : new String[]{"realName", "idNumber", "companyName", "mobile", "address"}) {
            if (body.has(field)) {
                apply.add(field, body.get(field));
            }
        }
        // 图片: 上传的文件 (BackendStub 存下的地址); 没有带来时保留上次的
        JsonObject files = body.has(BackendStub.UPLOADED_FILES) ? body.getAsJsonObject(BackendStub.UPLOADED_FILES) : new JsonObject();
        for (String field : new String[]{"cardCopy", "bizLicense"}) {
            if (files.has(field)) {
                apply.add(field, files.getAsJsonArray(field).get(0));
            }
        }
        if (files.has("photos")) {
            apply.add("photos", files.getAsJsonArray("photos"));
        }
        apply.addProperty("createTime", Query.date(System.currentTimeMillis()));
        return Store.ok(null);
    }

    private static String image(String path) {
        return path == null ? null : path.startsWith("http") ? path : IMAGE_HOST + path;
    }
}
