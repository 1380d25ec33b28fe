// Stand-in for the marketplace backend that can't be had: the AMP join flow (applications as a person or a company) and the products an AMP copied into his e-store.
package com.ralsavan.country.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class AmpCentreEndpoints {

    /** 上传的图片 ("upload/文件名") 的完整地址前缀 */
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
        // 图片: 上传的文件 (或保留的服务器路径); 没有带来时保留上次的
        for (String field : new String[]{"cardCopy", "bizLicense"}) {
            if (body.has(field) && body.get(field).isJsonArray() && body.getAsJsonArray(field).size() > 0) {
                apply.add(field, body.getAsJsonArray(field).get(0));
            }
        }
        if (body.has("photos") && body.get("photos").isJsonArray()) {
            apply.add("photos", body.getAsJsonArray("photos"));
        }
        apply.addProperty("createTime", Query.date(System.currentTimeMillis()));
        return Store.ok(null);
    }

    private static String image(String path) {
        return path == null ? null : path.startsWith("http") ? path : IMAGE_HOST + path;
    }
}
