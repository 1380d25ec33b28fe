// Stand-in for the marketplace backend that can't be had: login, AMP application status, the AMP team, notices, server time and a user's assets.
package com.ralsavan.country.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Registers handlers on a BackendStub that answer user requests from the collections of a shared
 * Store: each handler reads its fields from the request body through Query, looks up rows, and
 * replies with Store.ok or Store.fail. Login first tries the user name, then the mobile number,
 * compared only on the part after the last space, so "254 0711000070" and "0711000070" match.
 * Contacts are users whose recommendUserId is the caller's id, one or two levels down. Each
 * contact carries its order count and an isAmp flag, which is 1 only when the user's application
 * has auditStatus 1 or 2. Replies that carry a user are deep copies, and publicUser also drops the
 * password.
 */
final class UserEndpoints {

    private UserEndpoints() {
    }

    static void register(BackendStub s, Store store) {

        // 用户名或手机号 + 密码 (客户端保存的已加密密码) -> ParseSingleUserInfoBean, data 为该用户
        s.register("/user/login", (body, header) -> {
            String name = Query.str(body, "userName");
            String password = Query.str(body, "password");
            JsonObject user = store.find("users", "userName", String.valueOf(name));
            if (user == null) {
                user = byMobile(store, name);
            }
            if (user == null || password == null || !password.equals(Query.str(user, "password"))) {
                return Store.fail("Incorrect user name or password.");
            }
            return Store.ok(user.deepCopy());
        });

        // 用户的 AMP 申请 -> AMPStatusResultBean: 没有申请 (或未登录, userId 0) 时 companyDraft 为空, 没有该用户时无 data
        s.register("/marketingPartner/queryAuditStatus", (body, header) -> {
            long userId = Query.num(body, "userId", 0);
            if (userId != 0 && store.find("users", "id", String.valueOf(userId)) == null) {
                return Store.fail("No such user.");
            }
            JsonObject data = new JsonObject();
            JsonObject apply = application(store, userId);
            if (apply != null) {
                data.addProperty("userType", Query.num(apply, "userType", 0));
                data.add("companyDraft", apply.deepCopy());
            }
            return Store.ok(data);
        });

        // 一级联系人 (由该用户推荐), 各带其下级 -> AMPContactAllResultBean
        s.register("/user/selectAllRecommendedUser", (body, header) -> {
            JsonArray users = new JsonArray();
            for (JsonObject first : recommended(store, Query.num(body, "userId", 0))) {
                JsonObject contact = contact(store, first);
                JsonArray childs = new JsonArray();
                for (JsonObject second : recommended(store, Query.num(first, "id", 0))) {
                    childs.add(contact(store, second));
                }
                contact.add("childs", childs);
                users.add(contact);
            }
            return contacts(users);
        });

        s.register("/user/selectFirstRecommendedUser", (body, header) -> {
            JsonArray users = new JsonArray();
            for (JsonObject first : recommended(store, Query.num(body, "userId", 0))) {
                users.add(contact(store, first));
            }
            return contacts(users);
        });

        // 二级联系人: 一级联系人推荐的用户
        s.register("/user/selectSecondRecommendedUser", (body, header) -> {
            JsonArray users = new JsonArray();
            for (JsonObject first : recommended(store, Query.num(body, "userId", 0))) {
                for (JsonObject second : recommended(store, Query.num(first, "id", 0))) {
                    users.add(contact(store, second));
                }
            }
            return contacts(users);
        });

        // 未读系统消息数 -> UnreadMessageBean
        s.register("/sysNotice/getUnReadSysNoticeCount", (body, header) -> {
            long userId = Query.num(body, "userId", 0);
            JsonObject reply = Store.ok(null);
            reply.addProperty("unReadCount", Query.where(store, "sysNotices",
                    n -> Query.num(n, "userId", -1) == userId && Query.num(n, "isRead", 0) == 0).size());
            return reply;
        });

        // 服务器当前时间 -> CurrentTimeModel
        s.register("/serverTime/selectServerCurrentTimeMillis", (body, header) -> {
            JsonObject reply = Store.ok(null);
            reply.addProperty("serverCurrentTimeMillis", System.currentTimeMillis());
            return reply;
        });

        // 钱包余额与信用额度 -> GetAssetsResultBean
        s.register("/index/getAssetsInfo", (body, header) -> {
            long userId = Query.num(body, "userId", 0);
            if (store.find("users", "id", String.valueOf(userId)) == null) {
                return Store.fail("No such user.");
            }
            double wallet = 0;
            for (JsonObject w : Query.where(store, "wallets", Query.eq("userId", userId))) {
                wallet += Query.dbl(w, "balance");
            }
            double available = 0;
            double pending = 0;
            for (JsonObject c : Query.where(store, "credits", Query.eq("userId", userId))) {
                available += Query.dbl(c, "creditLimit") - Query.dbl(c, "usedAmount");
                pending += Query.dbl(c, "usedAmount");
            }
            JsonObject data = new JsonObject();
            data.addProperty("walletAmount", wallet);
            data.addProperty("availableAmountTotal", available);
            data.addProperty("pendingRepaymentTotal", pending);
            return Store.ok(data);
        });

        // 资产密码 -> AssetPasswordViewResultBean: 未设置时没有 assetPassword
        s.register("/assetPassword/view", (body, header) -> {
            long userId = Query.num(body, "userId", 0);
            JsonObject user = store.find("users", "id", String.valueOf(userId));
            if (user == null) {
                return Store.fail("No such user.");
            }
            JsonObject reply = Store.ok(null);
            JsonObject password = store.find("assetPasswords", "userId", String.valueOf(userId));
            if (password != null) {
                reply.add("assetPassword", Query.pick(password, "id", "userId"));
            }
            reply.add("user", publicUser(user));
            return reply;
        });
    }

    /** 用户的 AMP 申请, 没有时为 null */
    static JsonObject application(Store store, long userId) {
        return store.find("ampApplications", "userId", String.valueOf(userId));
    }

    /** 申请已通过 (auditStatus 1 或 2) 的才是 AMP */
    static boolean isAmp(Store store, long userId) {
        JsonObject apply = application(store, userId);
        long status = apply == null ? -1 : Query.num(apply, "auditStatus", -1);
        return status == 1 || status == 2;
    }

    /** 手机号为 mobile 的用户: 资料中存的可带区号 ("254 0711000070"), 登录与找回只填号码, 按空格后的号码比较 */
    static JsonObject byMobile(Store store, String mobile) {
        List<JsonObject> users = Query.where(store, "users", u -> number(Query.str(u, "mobile")).equals(number(mobile)));
        return mobile == null || mobile.trim().isEmpty() || users.isEmpty() ? null : users.get(0);
    }

    private static String number(String mobile) {
        return mobile == null ? "" : mobile.trim().substring(mobile.trim().lastIndexOf(' ') + 1);
    }

    /** 不带密码的用户 */
    static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }

    private static List<JsonObject> recommended(Store store, long userId) {
        return Query.where(store, "users", u -> Query.num(u, "recommendUserId", 0) == userId);
    }

    /** AMPContactAllResultBean.UsersBean: 订单数按其下的订单计算 */
    private static JsonObject contact(Store store, JsonObject user) {
        long id = Query.num(user, "id", 0);
        JsonObject contact = Query.pick(user, "id", "userName", "firstName", "lastName", "logoUrl", "createTime");
        contact.addProperty("orderCount", Query.where(store, "orders", Query.eq("buyerId", id)).size());
        contact.addProperty("isAmp", isAmp(store, id) ? 1 : 0);
        return contact;
    }

    private static JsonObject contacts(JsonArray users) {
        JsonObject reply = Store.ok(null);
        reply.add("users", users);
        return reply;
    }
}
