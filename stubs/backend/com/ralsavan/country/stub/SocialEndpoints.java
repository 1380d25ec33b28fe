// Stand-in for the marketplace backend that can't be had: stories, AMP activities, buying requests and their options, and mail between users.
package com.ralsavan.country.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

final class SocialEndpoints {

    private SocialEndpoints() {
    }

    static void register(BackendStub s, Store store) {

        // 发布动态 (multipart: 图片在 "social" 项) -> BaseResultBean
        s.register("/story/add", (body, header) -> {
            JsonObject user = store.find("users", "id", String.valueOf(Query.num(body, "userId", 0)));
            String content = Query.str(body, "content");
            if (user == null) {
                return Store.fail("No such user.");
            }
            if (content == null || content.trim().isEmpty()) {
                return Store.fail("Please input content!");
            }
            JsonObject story = new JsonObject();
            story.add("userId", user.get("id"));
            story.add("logoUrl", user.get("logoUrl"));
            story.addProperty("content", content);
            story.addProperty("creatorType", Query.num(body, "creatorType", 0));
            story.addProperty("createTime", Query.date(System.currentTimeMillis()));
            JsonArray gallery = new JsonArray();
            for (JsonElement url : files(body, "social")) {
                JsonObject photo = new JsonObject();
                photo.add("photoUrl", url);
                gallery.add(photo);
            }
            story.add("storyGalleryList", gallery);
            JsonArray goods = new JsonArray();
            if (body.has("goodsIds") && body.get("goodsIds").isJsonArray()) {
                for (JsonElement id : body.getAsJsonArray("goodsIds")) {
                    JsonObject g = store.find("goods", "id", id.getAsString());
                    if (g != null) {
                        goods.add(Query.pick(g, "id", "goodsName", "coverUrl"));
                    }
                }
            }
            story.add("storyGoodsList", goods);
            store.add("stories", story);
            return Store.ok(null);
        });

        // 动态列表, 新的在前, 按页; 已赞、已关注按 currentUserId -> SocialMainBeen.dataList
        s.register("/story/list", (body, header) -> {
            List<JsonObject> stories = Query.where(store, "stories", x -> true);
            stories.sort(Comparator.comparing((JsonObject x) -> Query.str(x, "createTime")).reversed());
            JsonArray list = new JsonArray();
            for (JsonElement e : Query.page(stories, Query.num(body, "pageNo", 1), Query.num(body, "pageSize", 10))) {
                list.add(ProductEndpoints.story(store, e.getAsJsonObject(), Query.num(body, "currentUserId", 0)));
            }
            JsonObject reply = Store.ok(null);
            reply.add("dataList", list);
            return reply;
        });

        // AMP 活动列表 (AMP 中心社交页的“活动”分页), 新的在前, 按页 -> AMPActivityListResultBean.activityList
        s.register("/ampHelper/selectAcitivity", (body, header) -> {
            List<JsonObject> activities = Query.where(store, "ampActivities", x -> true);
            activities.sort(Query.byText("createTime").reversed());
            JsonArray list = new JsonArray();
            for (JsonElement e : Query.page(activities, Query.num(body, "pageNo", 1), Query.num(body, "pageSize", 10))) {
                list.add(Query.pick(e.getAsJsonObject(), "id", "coverUrlEn"));
            }
            JsonObject reply = Store.ok(null);
            reply.add("activityList", list);
            return reply;
        });

        // 一个 AMP 活动的名称、封面与介绍 (id 在路径末尾) -> ActivityViewResultBean2; 没有这个活动时拒绝
        s.registerPrefix("/activity/view/", (rest, body, header) -> {
            JsonObject a = store.find("ampActivities", "id", rest);
            if (a == null) {
                return Store.fail("No such activity.");
            }
            JsonObject reply = Store.ok(null);
            reply.add("activityNameEn", a.get("activityName"));
            reply.add("coverUrlEn", a.get("coverUrlEn"));
            reply.add("contentEn", a.get("content"));
            return reply;
        });

        // 按关键字 (商品名、型号) 与类目搜索商品, 按页 (page) -> GoodsListResultModel
        s.register("/goodsWholesalePrice/search", (body, header) -> {
            String keywords = String.valueOf(Query.str(body, "keywords")).toLowerCase();
            String category = Query.str(body, "categoryId");
            List<JsonObject> goods = Query.where(store, "goods", g -> (String.valueOf(Query.str(g, "goodsName")).toLowerCase().contains(keywords)
                    || String.valueOf(Query.str(g, "goodsModel")).toLowerCase().contains(keywords))
                    && (category == null || category.isEmpty() || category.equals(Query.str(g, "categoryId"))));
            long page = Query.num(body, "page", 1);
            JsonObject reply = Store.ok(null);
            reply.add("dataList", GoodsEndpoints.productItems(store, Query.page(goods, page, 10)));
            reply.add("pageInfo", Query.pageInfo(goods.size(), page, 10));
            return reply;
        });

        // 求购表单的选项 -> {"data": ["..."]}
        for (String[] option : new String[][]{{"/buy/getQuantityUnits", "quantityUnits"}, {"/buy/getCurrencyUnits", "currencyUnits"},
                {"/buy/getShipTermsTypes", "shipTermsTypes"}, {"/quote/getPaymentTypes", "paymentTypes"}}) {
            s.register(option[0], (body, header) -> {
                JsonArray names = new JsonArray();
                for (JsonObject o : Query.where(store, "buyOptions", Query.eq("type", option[1]))) {
                    names.add(o.get("name"));
                }
                return Store.ok(names);
            });
        }

        // 发布求购 (multipart: 图片在 "images" 项): 报价各字段与 "buyDemand" 一起存下 -> BaseResultBean
        s.register("/quote/add", (body, header) -> {
            JsonObject user = store.find("users", "id", String.valueOf(Query.num(body, "userId", 0)));
            if (user == null) {
                return Store.fail("No such user.");
            }
            JsonObject request = body.deepCopy();
            request.remove(BackendStub.UPLOADED_FILES);
            request.remove("id");
            request.add("images", files(body, "images"));
            request.addProperty("createTime", Query.date(System.currentTimeMillis()));
            store.add("buyRequests", request);
            return Store.ok(null);
        });

        // 收件箱 / 发件箱, 新的在前, 按页 -> {"dataList": [MailContactBoxListItemBean]}
        s.register("/message/getMyReceivedMsgs", (body, header) -> mails(store, body, "toUserId"));
        s.register("/message/getMySendMsgs", (body, header) -> mails(store, body, "fromUserId"));

        // 回复: body 为被回复的信 (content 为回复内容), 附图在 "images" 项; 回给原发信人 -> BaseResultBean
        s.register("/message/sendMessage", (body, header) -> {
            JsonObject mail = store.find("mails", "id", String.valueOf(Query.num(body, "id", 0)));
            String content = Query.str(body, "content");
            if (mail == null) {
                return Store.fail("No such mail.");
            }
            if (content == null || content.trim().isEmpty()) {
                return Store.fail("Please input content!");
            }
            JsonObject reply = new JsonObject();
            reply.add("fromUserId", mail.get("toUserId"));
            reply.add("fromUserName", mail.get("toUserName"));
            reply.add("toUserId", mail.get("fromUserId"));
            reply.add("toUserName", mail.get("fromUserName"));
            reply.add("subject", mail.get("subject"));
            reply.addProperty("content", content);
            reply.add("images", files(body, "images"));
            reply.addProperty("createTime", Query.date(System.currentTimeMillis()));
            store.add("mails", reply);
            return Store.ok(null);
        });
    }

    private static JsonObject mails(Store store, JsonObject body, String owner) {
        long userId = Query.num(body, "userId", 0);
        List<JsonObject> mails = Query.where(store, "mails", m -> Query.num(m, owner, -1) == userId);
        mails.sort(Comparator.comparing((JsonObject m) -> Query.str(m, "createTime")).reversed());
        JsonObject reply = Store.ok(null);
        reply.add("dataList", Query.page(mails, Query.num(body, "pageNo", 1), Query.num(body, "pageSize", 10)));
        return reply;
    }

    /** multipart 请求中 name 项上传的文件地址 */
    private static JsonArray files(JsonObject body, String name) {
        JsonObject files = body.getAsJsonObject(BackendStub.UPLOADED_FILES);
        return files != null && files.has(name) ? files.getAsJsonArray(name) : new JsonArray();
    }
}
