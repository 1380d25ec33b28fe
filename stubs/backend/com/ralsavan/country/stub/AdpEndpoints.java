// Stand-in for the marketplace backend that can't be had: ADP and AIP partner applications (stored, answered by status), regions and industries.
package com.ralsavan.country.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

final class AdpEndpoints {

    /** 审核状态 (ADPQueryStatusResultBean.applyStatus): 0 审核中, 1 已通过, 2 未通过 */
    static final int ADP_REVIEWING = 0;
    static final int ADP_REJECTED = 2;
    /** 审核状态 (AIPQueryStatusResultBean auditStatus): -1 待审核, 0 未通过 */
    static final int AIP_PENDING = -1;
    static final int AIP_REJECTED = 0;

    private AdpEndpoints() {
    }

    static void register(BackendStub s, Store store) {
        registerPartner(s, store, "/distributionPartner", "adpApplications", "applyStatus", ADP_REVIEWING, ADP_REJECTED);
        registerPartner(s, store, "/importationPartner", "aipApplications", "auditStatus", AIP_PENDING, AIP_REJECTED);

        // 申请 ADP 前的信息: 问题, 店招尺寸, 是否已设资产密码, 默认国家 (当前国家编码) 与其第一个省、市
        s.register("/distributionPartner/getApplyInfo", (body, header) -> {
            long userId = Query.num(body, "userId", 0);
            if (store.find("users", "id", String.valueOf(userId)) == null) {
                return Store.fail("Please login first.");
            }
            JsonObject data = new JsonObject();
            data.add("questionItems", store.list("adpQuestions"));
            data.add("dictionaryItems", store.list("shopSignSizes"));
            data.addProperty("hasAssetPassword", store.find("assetPasswords", "userId", String.valueOf(userId)) == null ? 0 : 1);
            JsonObject country = store.find("regions", "countryCode", "KE");
            JsonObject province = firstChild(store, country);
            data.add("defaulstCountry", country);
            data.add("defaulstProvince", province);
            data.add("defaulstCity", firstChild(store, province));
            return Store.ok(data);
        });

        // 查询 ADP 审核状态 -> ADPQueryStatusResultBean (applyStatus, remark 在顶层)
        s.register("/distributionPartner/queryAuditStatus", (body, header) -> {
            JsonObject application = store.find("adpApplications", "userId", String.valueOf(Query.num(body, "userId", 0)));
            if (application == null) {
                return Store.fail("You have not applied yet.");
            }
            JsonObject reply = Store.ok(null);
            reply.add("applyStatus", application.get("applyStatus"));
            reply.add("remark", application.get("remark"));
            return reply;
        });

        // 重新申请 ADP 时上次提交的资料 -> ADPReApplyInfoResultBean.data
        s.register("/distributionPartner/getReApplyInfo", (body, header) -> {
            JsonObject application = store.find("adpApplications", "userId", String.valueOf(Query.num(body, "userId", 0)));
            if (application == null) {
                return Store.fail("You have not applied yet.");
            }
            JsonObject draft = application.getAsJsonObject("draft");
            JsonObject company = draft.has("companyDraft") ? draft.getAsJsonObject("companyDraft").deepCopy() : new JsonObject();
            // 国家|省|市, 没有市的省以省名为市
            String city = Query.str(company, "cityName");
            company.addProperty("bizPlace", Query.str(company, "countryName") + "|" + Query.str(company, "provinceName")
                    + "|" + (city == null || city.isEmpty() ? Query.str(company, "provinceName") : city));
            JsonArray biz = photos(s, draft, "biz");
            if (biz.size() > 0) {
                company.add("bizLicense", biz.get(0).getAsJsonObject().get("originalImg"));
            }
            JsonObject data = new JsonObject();
            data.add("companyDraft", company);
            data.add("companyPurchaseAbility", draft.get("companyPurchaseAbility"));
            data.add("categorys", categories(store, Query.str(company, "categoryIds")));
            JsonArray questions = new JsonArray();
            JsonArray answers = draft.has("answers") ? draft.getAsJsonArray("answers") : new JsonArray();
            for (int i = 0; i < store.list("adpQuestions").size(); i++) {
                JsonObject question = store.list("adpQuestions").get(i).getAsJsonObject().deepCopy();
                question.add("userAnswer", i < answers.size() ? answers.get(i) : null);
                questions.add(question);
            }
            data.add("questionItems", questions);
            data.add("dictionaryItems", store.list("shopSignSizes"));
            data.addProperty("applySize", Query.str(draft.getAsJsonObject("companyShopSign"), "applySize"));
            data.add("creditRevenueList", draft.get("creditRevenueList"));
            data.add("shopPhotoList", photos(s, draft, "shopPhotos"));
            data.add("productPhotoList", photos(s, draft, "productPhotos"));
            data.add("warehousePhotoList", photos(s, draft, "warehousePhotos"));
            // 进货记录: 图片地址 -> 存储的名称
            JsonObject purchaseRecords = new JsonObject();
            for (JsonElement photo : photos(s, draft, "purchaseRecordsFiles")) {
                purchaseRecords.add(photo.getAsJsonObject().get("originalImg").getAsString(), photo.getAsJsonObject().get("shortOriginalImg"));
            }
            data.add("purchaseRecordMap", purchaseRecords);
            return Store.ok(data);
        });

        // AIP: 申请页信息与重新申请信息 (上次提交的资料, 未申请过为空), 审核状态 -> AIPQueryStatusResultBean.data.companyDraft.auditStatus
        s.register("/importationPartner/getApplyInfo", (body, header) -> store.find("users", "id", userId(body)) == null
                ? Store.fail("Please login first.") : Store.ok(aipDraft(store, body)));
        s.register("/importationPartner/queryAuditStatus", (body, header) -> {
            JsonObject application = store.find("aipApplications", "userId", userId(body));
            if (application == null) {
                return Store.fail("You have not applied yet.");
            }
            JsonObject data = new JsonObject();
            data.add("companyDraft", Query.pick(application, "auditStatus"));
            return Store.ok(data);
        });
        s.register("/importationPartner/getReApplyInfo", (body, header) -> store.find("aipApplications", "userId", userId(body)) == null
                ? Store.fail("You have not applied yet.") : Store.ok(aipDraft(store, body)));

        // 上传的图片 (申请中的 "upload/文件名"): 回复其名称, 供重新申请时下载到本地缓存
        s.registerPrefix("/upload", (rest, body, header) -> Store.ok(new JsonPrimitive("upload/" + rest)));

        // 省市区: parentId 为 0 时全部国家, 为国家 id 时其下的省, 为省 id 时其下的市 -> ParseMultiCountryRegionBean.dataList
        s.register("/region/listAllSubNodes", (body, header) -> {
            JsonObject reply = Store.ok(null);
            reply.add("dataList", Query.array(Query.where(store, "regions", Query.eq("parentId", Query.num(body, "parentId", 0)))));
            return reply;
        });

        // 按国家编码查国家 -> DefaultCountryRegionResultBean.country
        s.register("/region/getCountryInfo", (body, header) -> {
            JsonObject country = store.find("regions", "countryCode", String.valueOf(Query.str(body, "countryCode")));
            if (country == null) {
                return Store.fail("No such country.");
            }
            JsonObject reply = Store.ok(null);
            reply.add("country", country);
            return reply;
        });

        // 行业 (一级类目) -> dataList
        s.register("/category/list", (body, header) -> {
            JsonObject reply = Store.ok(null);
            reply.add("dataList", Query.array(Query.where(store, "categories", Query.eq("parentId", Query.num(body, "parentId", 0)))));
            return reply;
        });
    }

    /**
     * 一种合作伙伴申请的 isApplied / apply / reApply: 每个用户一份申请, 提交的内容存为 draft;
     * 首次申请须未申请过, 重新申请须已被拒, 提交后回到待审核
     */
    private static void registerPartner(BackendStub s, Store store, String root, String collection, String statusField,
                                        int pending, int rejected) {
        s.register(root + "/isApplied", (body, header) -> {
            JsonObject reply = Store.ok(null);
            reply.addProperty("isApplied", store.find(collection, "userId", userId(body)) == null ? 0 : 1);
            return reply;
        });
        s.register(root + "/apply", (body, header) -> {
            uploads(body);
            if (store.find("users", "id", userId(body)) == null) {
                return Store.fail("Please login first.");
            }
            if (store.find(collection, "userId", userId(body)) != null) {
                return Store.fail("You have already applied.");
            }
            JsonObject application = new JsonObject();
            application.addProperty("userId", Long.parseLong(userId(body)));
            application.addProperty(statusField, pending);
            application.add("draft", body);
            store.add(collection, application);
            return Store.ok(null);
        });
        s.register(root + "/reApply", (body, header) -> {
            uploads(body);
            JsonObject application = store.find(collection, "userId", userId(body));
            if (application == null || Query.num(application, statusField, pending) != rejected) {
                return Store.fail("Only a rejected application can be submitted again.");
            }
            JsonObject draft = application.getAsJsonObject("draft");
            for (String name : new String[]{"shopPhotos", "productPhotos", "warehousePhotos", "purchaseRecordsFiles"}) {
                JsonArray kept = draft.has(name) ? draft.getAsJsonArray(name).deepCopy() : new JsonArray();
                if (body.has(name + "Deleted")) {
                    for (JsonElement deleted : body.getAsJsonArray(name + "Deleted")) {
                        kept.remove(new JsonPrimitive(relative(deleted.getAsString())));
                    }
                }
                if (body.has(name)) {
                    kept.addAll(body.getAsJsonArray(name));
                }
                body.add(name, kept);
            }
            application.add("draft", body);
            application.addProperty(statusField, pending);
            application.remove("remark");
            return Store.ok(null);
        });
    }

    /** 申请人: body.userId, 或 ADP 申请的 companyDraft.userId */
    private static String userId(JsonObject body) {
        JsonObject company = body.has("companyDraft") && body.get("companyDraft").isJsonObject()
                ? body.getAsJsonObject("companyDraft") : null;
        return String.valueOf(Query.num(body, "userId", Query.num(company, "userId", 0)));
    }

    /** 用户的 AIP 申请所提交的资料及其行业 -> AIPReApplyInfoResultBean.data; 未申请过为 null */
    private static JsonObject aipDraft(Store store, JsonObject body) {
        JsonObject application = store.find("aipApplications", "userId", userId(body));
        if (application == null) {
            return null;
        }
        JsonObject draft = application.getAsJsonObject("draft").deepCopy();
        draft.add("categorys", categories(store, Query.str(draft, "categoryIds")));
        return draft;
    }

    /** 逗号分隔的类目 id -> 存储的类目 */
    private static JsonArray categories(Store store, String ids) {
        JsonArray categories = new JsonArray();
        for (String id : String.valueOf(ids).split(",")) {
            JsonObject category = store.find("categories", "id", id.trim());
            if (category != null) {
                categories.add(category);
            }
        }
        return categories;
    }

    private static JsonObject firstChild(Store store, JsonObject parent) {
        List<JsonObject> children = parent == null ? List.of()
                : Query.where(store, "regions", Query.eq("parentId", Query.str(parent, "id")));
        return children.isEmpty() ? null : children.get(0);
    }

    /** 存储的 "files/n/文件名" 或 "upload/文件名" -> [{originalImg, shortOriginalImg}], 地址在本服务上 */
    private static JsonArray photos(BackendStub s, JsonObject draft, String name) {
        JsonArray list = new JsonArray();
        if (draft.has(name) && draft.get(name).isJsonArray()) {
            for (JsonElement path : draft.getAsJsonArray(name)) {
                JsonObject photo = new JsonObject();
                photo.addProperty("originalImg", s.apiRoot() + "/" + path.getAsString());
                photo.add("shortOriginalImg", path);
                list.add(photo);
            }
        }
        return list;
    }

    /** 本服务上的图片地址 -> "files/n/文件名" (上传的) 或 "upload/文件名" (种子数据中的) */
    private static String relative(String url) {
        int at = url.indexOf("files/") < 0 ? url.indexOf("upload/") : url.indexOf("files/");
        return at < 0 ? url : url.substring(at);
    }

    /** 上传的图片以 "files/n/文件名" 放进 body 中与表单项同名的数组 */
    private static void uploads(JsonObject body) {
        JsonObject files = body.getAsJsonObject(BackendStub.UPLOADED_FILES);
        if (files == null) {
            return;
        }
        for (String name : files.keySet()) {
            JsonArray paths = new JsonArray();
            for (JsonElement url : files.getAsJsonArray(name)) {
                paths.add(relative(url.getAsString()));
            }
            body.add(name, paths);
        }
        body.remove(BackendStub.UPLOADED_FILES);
    }
}
