// Stand-in for the marketplace backend that can't be had: withdrawals (payouts are billing: a request is recorded and stays pending, not paid out), withdrawal accounts, wallet records, recharge places, asset and login password changes and credit limits.
package com.ralsavan.country.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

/**
 * Registers wallet, withdrawal, account and password handlers on a BackendStub, and they change
 * rows of a shared Store in place. The withdrawal info, daily count and save handlers take the
 * first row of withdrawRules as the rule in force, and its withdrawItems as the allowed methods.
 * saveWithdraw checks the amount against the matching item's minimum and maximum. The fee is
 * feeRate percent of the amount when feeType is 0, or the item's flat fee otherwise. For example,
 * 100 at feeRate 2 costs 2, so the balance must be at least 102. The wallet balance is lowered
 * before record is called, so the logged closingBalance is the new balance; the request is then
 * stored with status 0. The withdrawal and wallet-record lists are shown newest first by reversing
 * the list that Query.where returns.
 */
final class WalletEndpoints {

    private WalletEndpoints() {
    }

    static void register(BackendStub s, Store store) {

        // 提现信息 -> WithdrawInfoBean: 余额, 生效的规则及其各方式的费用与限额, 用户的银行与支票账户, 自提点
        s.register("/withdraw/getWithdrawInfo", (body, header) -> {
            long userId = Query.num(body, "userId", 0);
            if (store.find("users", "id", String.valueOf(userId)) == null) {
                return Store.fail("No such user.");
            }
            JsonObject rule = store.list("withdrawRules").get(0).getAsJsonObject();
            JsonObject reply = Store.ok(null);
            reply.addProperty("balance", balance(store, userId).toPlainString());
            reply.add("wrules", rule.deepCopy());
            reply.add("itemList", Query.array(Query.where(store, "withdrawItems", Query.eq("withdrawId", Query.num(rule, "id", 0)))));
            reply.add("bankList", Query.array(Query.where(store, "bankAccounts", Query.eq("userId", userId))));
            reply.add("checkList", Query.array(Query.where(store, "checkAccounts", Query.eq("userId", userId))));
            reply.add("placeList", store.list("withdrawPlaces").deepCopy());
            return reply;
        });

        // 自提点的可预约时间 -> WarehouseWorkListResultBean
        s.register("/withdraw/getWorktimeList", (body, header) -> {
            JsonObject reply = Store.ok(null);
            reply.add("workList", Query.array(Query.where(store, "withdrawWorkTimes", Query.eq("warehouseId", Query.num(body, "warehouseId", 0)))));
            return reply;
        });

        // 今天还能否提现: 当天的申请数未达到规则的次数
        s.register("/withdraw/countWithdraw", (body, header) -> {
            long userId = Query.num(body, "userId", 0);
            JsonObject rule = store.list("withdrawRules").get(0).getAsJsonObject();
            String today = Query.date(System.currentTimeMillis()).substring(0, 10);
            int count = Query.where(store, "withdrawals", w -> Query.num(w, "withdrawUserId", -1) == userId
                    && String.valueOf(Query.str(w, "createTime")).startsWith(today)).size();
            if (count >= Query.num(rule, "withdrawFrequency", 0)) {
                return Store.fail("You can withdraw " + Query.str(rule, "withdrawFrequency") + " times a day. Please try again tomorrow.");
            }
            return Store.ok(null);
        });

        // 保存提现申请 (SaveWithdrawBean): 按方式的限额与费用检查, 余额须够金额加费用; 扣除后记入钱包明细, 申请为待审核 (status 0), 不付款
        s.register("/withdraw/saveWithdraw", (body, header) -> {
            long userId = Query.num(body, "withdrawUserId", 0);
            JsonObject rule = store.list("withdrawRules").get(0).getAsJsonObject();
            JsonObject item = null;
            for (JsonObject i : Query.where(store, "withdrawItems", Query.eq("withdrawId", Query.num(rule, "id", 0)))) {
                if (Query.num(i, "withdrawType", -1) == Query.num(body, "withdrawType", -2)) {
                    item = i;
                }
            }
            JsonObject wallet = store.find("wallets", "userId", String.valueOf(userId));
            BigDecimal amount;
            try {
                amount = new BigDecimal(String.valueOf(Query.str(body, "withdrawAmount")).trim());
            } catch (NumberFormatException e) {
                return Store.fail("Please enter withdrawal amount.");
            }
            if (item == null) {
                return Store.fail("This withdrawal method is not available.");
            }
            if (amount.compareTo(new BigDecimal(Query.str(item, "minAmount"))) < 0
                    || amount.compareTo(new BigDecimal(Query.str(item, "maxAmount"))) > 0) {
                return Store.fail("The withdrawal amount must be between " + Query.str(item, "minAmount") + " and " + Query.str(item, "maxAmount") + ".");
            }
            BigDecimal fee = Query.num(item, "feeType", 0) == 0
                    ? amount.multiply(new BigDecimal(Query.str(item, "feeRate"))).divide(new BigDecimal(100))
                    : new BigDecimal(Query.str(item, "fee"));
            BigDecimal balance = balance(store, userId);
            if (wallet == null || amount.add(fee).compareTo(balance) > 0) {
                return Store.fail("Insufficient balance.");
            }
            wallet.addProperty("balance", balance.subtract(amount).subtract(fee));
            // 钱包明细记为付款 (bizType 1): 金额加费用, 扣除后的余额
            record(store, wallet, 1, amount.add(fee));
            JsonObject withdrawal = Query.pick(body, "withdrawUserId", "withdrawType", "withdrawAmount", "receiptAccount",
                    "accountId", "address", "userName", "mobile", "appointmentTime");
            withdrawal.addProperty("fee", fee);
            withdrawal.addProperty("status", 0);
            withdrawal.addProperty("createTime", Query.date(System.currentTimeMillis()));
            store.add("withdrawals", withdrawal);
            return Store.ok(null);
        });

        // 提现申请记录, 新的在前, 分页 -> WithdrawListBean
        s.register("/withdraw/withdrawCashList", (body, header) -> {
            List<JsonObject> list = Query.where(store, "withdrawals", Query.eq("withdrawUserId", Query.num(body, "userId", 0)));
            Collections.reverse(list);
            JsonObject reply = Store.ok(null);
            reply.add("dataList", Query.page(list, Query.num(body, "pageNo", 1), Query.num(body, "pageSize", 10)));
            return reply;
        });

        // 新增银行卡 / 支票账户 (WithdrawInfoBean.BankList / CheckList)
        s.register("/account/addBankAccount", (body, header) -> addAccount(store, "bankAccounts", body, "accountName", "accountNumber"));
        s.register("/account/addCheckAccount", (body, header) -> {
            if (store.find("checkTypes", "id", String.valueOf(Query.num(body, "checkTypeId", 0))) == null) {
                return Store.fail("Type of Check is null");
            }
            return addAccount(store, "checkAccounts", body, "accountName", "checkTitle");
        });

        // 支票类型: 公共的 (userId 0) 和该用户新增的 -> CheckTypeListBean.checkTypeList
        s.register("/account/getCheckTypeList", (body, header) -> {
            long userId = Query.num(body, "userId", 0);
            JsonObject reply = Store.ok(null);
            reply.add("checkTypeList", Query.array(Query.where(store, "checkTypes",
                    t -> Query.num(t, "userId", -1) == 0 || Query.num(t, "userId", -1) == userId)));
            return reply;
        });

        // 新增支票类型 -> CheckTypeListBean.checkType
        s.register("/account/addCheckType", (body, header) -> {
            String name = Query.str(body, "checkType");
            if (name == null || name.trim().isEmpty()) {
                return Store.fail("Type of Check is null");
            }
            JsonObject type = new JsonObject();
            type.addProperty("userId", Query.num(body, "userId", 0));
            type.addProperty("name", name.trim());
            JsonObject reply = Store.ok(null);
            reply.add("checkType", store.add("checkTypes", type));
            return reply;
        });

        // 钱包明细, 新的在前 -> WalletRecordResultBean
        s.register("/wallet/walletRecord", (body, header) -> {
            List<JsonObject> list = Query.where(store, "walletRecords", Query.eq("userId", Query.num(body, "userId", 0)));
            Collections.reverse(list);
            JsonObject reply = Store.ok(null);
            reply.add("dataList", Query.array(list));
            return reply;
        });

        // 充值点: 按请求中给出的国家、省、公司名和名称筛选 -> RechargeFromAmanbResultBean
        s.register("/wallet/rechargeFromRalsavan", (body, header) -> {
            JsonArray places = new JsonArray();
            for (JsonObject p : Query.where(store, "rechargePlaces", p -> matches(p, body, "countryCode")
                    && matches(p, body, "provinceName") && matches(p, body, "providerCompanyName") && matches(p, body, "name"))) {
                places.add(p);
            }
            JsonObject reply = Store.ok(null);
            reply.add("collectingPlaces", places);
            return reply;
        });

        // 修改资产密码: id 为资产密码记录的 id -> TransactionPasswordResutlBean
        s.register("/assetPassword/edit", (body, header) -> {
            JsonObject record = store.find("assetPasswords", "id", String.valueOf(Query.num(body, "id", 0)));
            String password = Query.str(body, "password");
            if (record == null) {
                return Store.fail("Asset password not set.");
            }
            if (password == null || password.isEmpty()) {
                return Store.fail("Password is empty.");
            }
            record.addProperty("password", password);
            return Store.ok(null);
        });

        // 校验资产密码 -> TransactionPasswordResutlBean
        s.register("/assetPassword/checkAssetPassword", (body, header) -> {
            JsonObject record = store.find("assetPasswords", "userId", String.valueOf(Query.num(body, "userId", 0)));
            if (record == null || !String.valueOf(Query.str(body, "password")).equals(Query.str(record, "password"))) {
                return Store.fail("Incorrect transaction password.");
            }
            return Store.ok(null);
        });

        // 修改登录密码: 原密码须相符 (客户端传 MD5) -> BaseResultBean
        s.register("/user/updatePassword", (body, header) -> {
            JsonObject user = store.find("users", "id", String.valueOf(Query.num(body, "id", 0)));
            String password = Query.str(body, "password");
            if (user == null || !String.valueOf(Query.str(body, "oldPassword")).equals(Query.str(user, "password"))) {
                return Store.fail("Incorrect old password.");
            }
            if (password == null || password.isEmpty()) {
                return Store.fail("Password is empty.");
            }
            user.addProperty("password", password);
            return Store.ok(null);
        });

        // 我的信用额度: 每条带额度、已用和可用 -> MyCreditLimitsResultBean.dataList
        s.register("/credit/myCreditLimits", (body, header) -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : Query.where(store, "credits", Query.eq("userId", Query.num(body, "userId", 0)))) {
                JsonObject item = c.deepCopy();
                item.addProperty("availableAmount", Query.dbl(c, "creditLimit") - Query.dbl(c, "usedAmount"));
                list.add(item);
            }
            JsonObject reply = Store.ok(null);
            reply.add("dataList", list);
            return reply;
        });
    }

    /** 用户钱包的余额, 没有钱包时为 0 */
    private static BigDecimal balance(Store store, long userId) {
        JsonObject wallet = store.find("wallets", "userId", String.valueOf(userId));
        return wallet == null ? BigDecimal.ZERO : new BigDecimal(Query.str(wallet, "balance"));
    }

    /** 记入钱包明细: 类型, 金额, 钱包的币种和变动后的余额 */
    static void record(Store store, JsonObject wallet, int bizType, Number amount) {
        JsonObject record = new JsonObject();
        record.add("userId", wallet.get("userId"));
        record.addProperty("bizType", bizType);
        record.addProperty("transactionAmount", amount);
        record.add("currencyUnit", wallet.get("currencyUnit"));
        record.add("closingBalance", wallet.get("balance"));
        record.addProperty("createTime", Query.date(System.currentTimeMillis()));
        store.add("walletRecords", record);
    }

    /** 请求没有给出 field 时不筛选 */
    private static boolean matches(JsonObject row, JsonObject request, String field) {
        String wanted = Query.str(request, field);
        return wanted == null || wanted.isEmpty() || wanted.equals(Query.str(row, field));
    }

    /** 存下账户; required 中的字段须填写, 用户须存在 */
    private static JsonObject addAccount(Store store, String collection, JsonObject body, String... required) {
        if (store.find("users", "id", String.valueOf(Query.num(body, "userId", 0))) == null) {
            return Store.fail("No such user.");
        }
        for (String field : required) {
            String value = Query.str(body, field);
            if (value == null || value.trim().isEmpty()) {
                return Store.fail(field + " is null");
            }
        }
        store.add(collection, body.deepCopy());
        return Store.ok(null);
    }
}
