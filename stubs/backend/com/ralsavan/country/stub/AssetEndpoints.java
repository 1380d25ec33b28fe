// Stand-in for the marketplace backend that can't be had: setting a user's asset (transaction) password.
package com.ralsavan.country.stub;

import com.google.gson.JsonObject;

final class AssetEndpoints {

    private AssetEndpoints() {
    }

    static void register(BackendStub s, Store store) {

        // 设置资产密码 (客户端传 MD5) -> TransactionPasswordResutlBean; 用户须存在且尚未设置
        s.register("/assetPassword/add", (body, header) -> {
            long userId = Query.num(body, "userId", 0);
            String password = Query.str(body, "password");
            if (store.find("users", "id", String.valueOf(userId)) == null) {
                return Store.fail("No such user.");
            }
            if (password == null || password.isEmpty()) {
                return Store.fail("Password is empty.");
            }
            if (store.find("assetPasswords", "userId", String.valueOf(userId)) != null) {
                return Store.fail("Asset password already set.");
            }
            JsonObject record = new JsonObject();
            record.addProperty("userId", userId);
            record.addProperty("password", password);
            store.add("assetPasswords", record);
            return Store.ok(null);
        });
    }
}
