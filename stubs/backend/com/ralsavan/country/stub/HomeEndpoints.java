// Stand-in for the marketplace backend that can't be had: the home page's ads, settings, industry floors and the user's own e-shop.
package com.ralsavan.country.stub;

import com.google.gson.JsonObject;

import java.util.List;

final class HomeEndpoints {

    private HomeEndpoints() {
    }

    static void register(BackendStub s, Store store) {

        // 广告位 positionCode 上的广告, 按 sortOrder, 最多 num 条 -> NewAdsWheelPicsFloorsInfoBean.dataList
        s.register("/ad/getAds", (body, header) -> {
            List<JsonObject> ads = Query.where(store, "ads", Query.eq("positionCode", Query.str(body, "positionCode")));
            ads.sort(Query.byNum("sortOrder"));
            JsonObject reply = Store.ok(null);
            reply.add("dataList", Query.page(ads, 1, Query.num(body, "num", 0)));
            return reply;
        });

        // 首页参数, 每个作为一个字段 -> HomeConfigBean
        s.register("/appHome/homeParam", (body, header) -> {
            JsonObject reply = Store.ok(null);
            for (JsonObject param : Query.where(store, "homeParams", p -> true)) {
                reply.add(Query.str(param, "paramName"), param.get("paramValue"));
            }
            return reply;
        });

        // 启用与否都给出的行业楼层 -> AdsWheelPicsFloorsInfoBean.industryFloors
        s.register("/index/getWheelsIndustryFloorsBrands", (body, header) -> {
            JsonObject reply = Store.ok(null);
            reply.add("industryFloors", Query.array(Query.where(store, "industryFloors", f -> true)));
            return reply;
        });

        // 用户自己的网店 (没有时不带 eshop), 其供应商 id 与公司 -> ToEshopUpdateEntity
        s.register("/eshop/toUpdate", (body, header) -> {
            JsonObject reply = Store.ok(null);
            JsonObject eshop = GoodsEndpoints.eshopOf(store, Query.num(body, "userId", 0));
            if (eshop != null) {
                reply.add("eshop", eshop.deepCopy());
                reply.getAsJsonObject("eshop").add("supplierId", eshop.get("userId"));
                JsonObject company = store.find("companies", "userId", Query.str(eshop, "userId"));
                if (company != null) {
                    reply.add("company", Query.pick(company, "companyName", "auditType"));
                }
            }
            return reply;
        });
    }
}
