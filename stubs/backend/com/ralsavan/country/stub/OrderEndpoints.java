// Stand-in for the marketplace backend that can't be had: a buyer's orders (counts, making with the claimed coupons, cancel, delete, detail,
// confirm receipt), their payments (wallet and credit settle from the stored balance; M-Pesa, bank, cash and cheque are
// billing and stay pending), group-deal orders (a new group, or one more in the joined group) and their sharing, delivery addresses (list, add, edit, delete, default), pickup places
// and the regions they lie in.
package com.ralsavan.country.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves the buyer's order, payment, group-deal and address requests by reading and changing the
 * JSON records held in the shared Store, so each handler sees the changes made by earlier ones.
 * /order/addOrder splits the chosen lines per supplier through bySupplier, which prices each SKU
 * with the goods or group-deal discount. Each supplier's order then gets its logistic fee and any
 * claimed coupon and starts as pendingPayment. pay moves an order to pendingDelivery once wallet
 * or credit payments reach its amount; settle debits these while locking the store. Receiving
 * every delivery then marks the order completed.
 */
final class OrderEndpoints {

    /** 钱包、信用支付 (OrderPaymentBankCheckCashContract.View 的 TYPE_PAYMENT_*) */
    private static final int PAYMENT_CREDIT = 4;
    private static final int PAYMENT_WALLET = 5;
    private static final int PAYMENT_BANK = 1;
    /** 收货地址中由用户填写的各项 (AddressAddPostBean) */
    private static final String[] ADDRESS_FIELDS = {"consignee", "mobile", "countryName", "provinceName", "cityName", "address", "zipCode"};

    private OrderEndpoints() {
    }

    static void register(BackendStub s, Store store) {

        // 按买家的订单与购物车计数: 现货单总数, 预订单各状态数 -> OrderCountResultBean.orderCounts
        s.register("/order/allTodoCount", (body, header) -> {
            long userId = Query.num(body, "userId", 0);
            JsonObject spot = new JsonObject();
            spot.addProperty("allCount", count(store, userId, "spot", null));
            JsonObject pre = new JsonObject();
            for (String status : new String[]{"cancelled", "completed", "confirming", "uncompleted"}) {
                pre.addProperty(status + "Count", count(store, userId, "pre", status));
            }
            JsonObject counts = new JsonObject();
            counts.addProperty("cartCount", Query.where(store, "carts", Query.eq("userId", userId)).size());
            counts.add("spotOrderCounts", spot);
            counts.add("preOrderCounts", pre);
            JsonObject reply = Store.ok(null);
            reply.add("orderCounts", counts);
            return reply;
        });

        // 未付款 (且未完成、未取消) 的订单才能取消
        s.register("/order/cancel", (body, header) -> {
            JsonObject order = order(store, body);
            if (order == null) {
                return Store.fail("No such order.");
            }
            if (Query.num(order, "paymentStatus", 0) != 0 || isClosed(order)) {
                return Store.fail("Only unpaid orders can be cancelled.");
            }
            order.addProperty("orderStatus", "cancelled");
            return Store.ok(null);
        });

        // 已完成或已取消的订单才能删除
        s.register("/order/delete", (body, header) -> {
            JsonObject order = order(store, body);
            if (order == null) {
                return Store.fail("No such order.");
            }
            if (!isClosed(order)) {
                return Store.fail("Only completed or cancelled orders can be deleted.");
            }
            store.list("orders").remove(order);
            return Store.ok(null);
        });

        // 订单详情 -> OrderDetailsResultModel: 商品、付款纪录、物流纪录
        s.register("/order/detail", (body, header) -> {
            JsonObject order = order(store, body);
            if (order == null) {
                return Store.fail("No such order.");
            }
            JsonObject reply = Store.ok(null);
            reply.add("order", Query.pick(order, "id", "orderCode", "orderStatus", "createTime"));
            JsonArray items = new JsonArray();
            for (JsonObject item : items(store, order)) {
                JsonObject g = store.find("goods", "id", String.valueOf(Query.num(item, "goodsId", 0)));
                JsonObject goods = new JsonObject();
                goods.add("goodsName", g == null ? null : g.get("goodsName"));
                goods.add("goodsImg", g == null ? null : g.get("coverUrl"));
                goods.add("measureUnit", g == null ? null : g.get("measureUnit"));
                goods.addProperty("quantity", Query.num(item, "quantity", 1));
                goods.addProperty("subtotalAmount", Query.num(item, "quantity", 1) * Query.dbl(item, "price"));
                items.add(goods);
            }
            reply.add("items", items);
            JsonArray payments = new JsonArray();
            for (JsonObject p : Query.where(store, "payments", p -> Query.num(p, "orderId", -1) == Query.num(order, "id", 0)
                    && "paid".equals(Query.str(p, "status")))) {
                JsonObject record = Query.pick(p, "createTime", "payingAmount", "paymentType");
                record.addProperty("orderTotalAmount", Query.dbl(order, "amount"));
                payments.add(record);
            }
            reply.add("collectingOrderList", payments);
            reply.add("orderDeliveryList", order.has("deliveries") ? order.get("deliveries") : new JsonArray());
            JsonObject tracking = new JsonObject();
            tracking.addProperty("orderId", Query.num(order, "id", 0));
            tracking.add("confirmedTime", order.get("confirmedTime"));
            tracking.add("receivedTime", order.get("receivedTime"));
            reply.add("deliveryTracking", tracking);
            return reply;
        });

        // 按发货单编号确认收货; 订单的发货单都签收后订单完成 -> OrderConfirmReceiptBean
        s.register("/deliveryList/confirmReceipt", (body, header) -> {
            String code = String.valueOf(Query.str(body, "deliveryListCode"));
            for (JsonObject order : Query.where(store, "orders", o -> o.has("deliveries"))) {
                for (JsonElement e : order.getAsJsonArray("deliveries")) {
                    JsonObject delivery = e.getAsJsonObject();
                    if (!code.equals(Query.str(delivery, "deliveryListCode"))) {
                        continue;
                    }
                    if (Query.num(delivery, "receiveStatus", 0) == 1) {
                        return Store.fail("This delivery has been received.");
                    }
                    String now = Query.date(System.currentTimeMillis());
                    delivery.addProperty("receiveStatus", 1);
                    delivery.addProperty("receiveTime", now);
                    boolean all = true;
                    for (JsonElement d : order.getAsJsonArray("deliveries")) {
                        all &= Query.num(d.getAsJsonObject(), "receiveStatus", 0) == 1;
                    }
                    if (all) {
                        order.addProperty("orderStatus", "completed");
                        order.addProperty("receivedTime", now);
                    }
                    JsonObject reply = Store.ok(null);
                    reply.addProperty("orderStatus", Query.str(order, "orderStatus"));
                    reply.addProperty("receiveTime", now);
                    return reply;
                }
            }
            return Store.fail("No such delivery.");
        });

        // 立即购买 (carts: SKU 与数量) 与购物车结算 (cartIds) 的下单信息
        s.register("/order/fastMakeOrder", (body, header) -> makeInfo(store, body, body.getAsJsonArray("carts")));
        s.register("/order/makeOrder", (body, header) -> makeInfo(store, body, cartLines(store, body, ids(Query.str(body, "cartIds")))));

        // 提交订单 (OrderMakePostDataBean, 立即购买的 quick 或结算的购物车行): 每个供应商一张待付款订单 (含送到收货地址的运费), 所结算的购物车行随之移除
        s.register("/order/addOrder", (body, header) -> {
            long userId = Query.num(body, "userId", 0);
            boolean pickup = Query.num(body, "isPickup", 0) == 1;
            JsonObject address = store.find("addresses", "id", String.valueOf(Query.num(body, "aId", 0)));
            if (isBlank(Query.str(body, "consignee")) || isBlank(Query.str(body, "mobile"))) {
                return Store.fail("Please enter the consignee and mobile.");
            }
            if (!pickup && (address == null || Query.num(address, "userId", -1) != userId)) {
                return Store.fail("Please choose a delivery address.");
            }
            JsonArray quick = body.getAsJsonArray("quick");
            java.util.Set<String> cartIds = new java.util.LinkedHashSet<>();
            if (quick == null || quick.size() == 0) {
                // 购物车结算: 各订单的 cartIds
                for (JsonElement e : body.has("orderJsonArray") ? body.getAsJsonArray("orderJsonArray") : new JsonArray()) {
                    cartIds.addAll(ids(Query.str(e.getAsJsonObject(), "cartIds")));
                }
                quick = cartLines(store, body, cartIds);
            }
            List<List<JsonObject>> groups = bySupplier(store, quick, "skuId", "goodsQuantity");
            if (groups.isEmpty()) {
                return Store.fail("Please select goods.");
            }
            // 团购订单 (quick 的 isInitiator 1 或 joinId): 发起时开一个新团 (发起人, joinNum 1, 从现在起), 参团时该团人数加一
            JsonObject first = quick.get(0).getAsJsonObject();
            JsonObject[] firstSku = ProductEndpoints.sku(store, Query.num(first, "skuId", 0));
            JsonObject deal = firstSku == null ? null : groupDeal(store, first, firstSku[0]);
            JsonObject member = deal == null ? null : store.find("groupDealMembers", "id", String.valueOf(Query.num(first, "joinId", 0)));
            if (deal != null && member == null) {
                member = new JsonObject();
                member.addProperty("activityId", Query.num(deal, "id", 0));
                member.addProperty("userId", userId);
                member.addProperty("joinNum", 1);
                member.addProperty("startTime", System.currentTimeMillis());
                store.add("groupDealMembers", member);
            } else if (member != null) {
                member.addProperty("joinNum", Query.num(member, "joinNum", 1) + 1);
            }
            JsonArray ids = new JsonArray();
            for (List<JsonObject> items : groups) {
                JsonObject order = Query.pick(body, "consignee", "mobile", "isPickup");
                order.addProperty("orderCode", "SO-" + System.currentTimeMillis() % 100000000 + ids.size());
                order.addProperty("buyerId", userId);
                order.addProperty("supplierId", Query.num(items.get(0), "supplierId", 0));
                order.addProperty("orderType", "spot");
                if (member != null) {
                    order.addProperty("joinId", Query.num(member, "id", 0));
                    order.addProperty("orderOrigin", 4);
                }
                order.addProperty("orderStatus", "pendingPayment");
                order.addProperty("paymentStatus", 0);
                double fee = pickup ? 0 : logisticFee(store, items, address);
                order.addProperty("logisticFee", fee);
                order.addProperty("amount", amount(items) + fee);
                // 该供应商订单所选的优惠券 (orderJsonArray 中的 couponCode): 减去其金额, 标为已用
                for (JsonElement e : body.has("orderJsonArray") ? body.getAsJsonArray("orderJsonArray") : new JsonArray()) {
                    if (Query.num(e.getAsJsonObject(), "supplierUserId", -1) != Query.num(order, "supplierId", 0)) {
                        continue;
                    }
                    String code = String.valueOf(Query.str(e.getAsJsonObject(), "couponCode"));
                    for (JsonObject coupon : coupons(store, userId, Query.num(order, "supplierId", 0), amount(items))) {
                        if (code.equals(Query.str(coupon, "couponCode"))) {
                            order.addProperty("couponCode", code);
                            order.addProperty("couponAmount", Query.dbl(coupon, "couponAmount"));
                            order.addProperty("amount", amount(items) + fee - Query.dbl(coupon, "couponAmount"));
                            store.find("userCoupons", "couponCode", code).addProperty("used", 1);
                        }
                    }
                }
                if (!pickup) {
                    order.addProperty("addressId", Query.num(address, "id", 0));
                }
                // 该供应商的自提点 (orderJsonArray 中按 supplierUserId)
                for (JsonElement e : body.has("orderJsonArray") ? body.getAsJsonArray("orderJsonArray") : new JsonArray()) {
                    if (pickup && Query.num(e.getAsJsonObject(), "supplierUserId", -1) == Query.num(order, "supplierId", 0)
                            && Query.num(e.getAsJsonObject(), "pickupPlaceId", 0) > 0) {
                        order.addProperty("pickupPlaceId", Query.num(e.getAsJsonObject(), "pickupPlaceId", 0));
                    }
                }
                JsonArray lines = new JsonArray();
                for (JsonObject item : items) {
                    lines.add(Query.pick(item, "goodsId", "quantity", "price"));
                }
                order.add("items", lines);
                order.addProperty("createTime", Query.date(System.currentTimeMillis()));
                ids.add(store.add("orders", order).get("id"));
            }
            Query.where(store, "carts", c -> Query.num(c, "userId", -1) == userId && cartIds.contains(Query.str(c, "id"))).forEach(store.list("carts")::remove);
            JsonObject reply = Store.ok(null);
            reply.add("orderIds", ids);
            return reply;
        });

        // 种子中没有 startTime 的团从本服务启动时开始
        long started = System.currentTimeMillis();
        Query.where(store, "groupDealMembers", m -> !m.has("startTime")).forEach(m -> m.addProperty("startTime", started));

        // 团购订单付款后的拼团与分享信息 -> CheckPaymentAndShare (activityInfo, joinInfo 为发起人)
        s.register("/pay/payShare", (body, header) -> {
            JsonObject order = order(store, body);
            JsonObject info = order == null ? null : groupDealInfo(store, order);
            if (info == null) {
                return Store.fail("This is not a group deal order.");
            }
            JsonObject member = store.find("groupDealMembers", "id", String.valueOf(Query.num(order, "joinId", 0)));
            JsonObject initiator = store.find("users", "id", String.valueOf(Query.num(member, "userId", 0)));
            JsonObject join = Query.pick(initiator, "userName", "logoUrl");
            join.addProperty("createTime", Query.date(Query.num(member, "startTime", 0)));
            info.addProperty("sharePicUrl", "https://img.marketplace.example/groupdeal/" + Query.num(member, "id", 0) + ".png");
            JsonObject reply = Store.ok(null);
            reply.add("activityInfo", info);
            reply.add("joinInfo", join);
            return reply;
        });

        // 收货地址: 默认的在前 -> AddressListResultBean
        s.register("/address/myAddressList", (body, header) -> {
            List<JsonObject> addresses = Query.where(store, "addresses", Query.eq("userId", Query.num(body, "userId", 0)));
            addresses.sort(Query.byNum("isDefault").reversed());
            JsonObject reply = Store.ok(null);
            reply.add("addressList", Query.array(addresses));
            return reply;
        });

        // 删除收货地址; 删的是默认地址时余下的第一个成为默认
        s.register("/address/delAddress", (body, header) -> {
            JsonObject address = store.find("addresses", "id", String.valueOf(Query.num(body, "id", 0)));
            if (address == null) {
                return Store.fail("No such address.");
            }
            store.list("addresses").remove(address);
            List<JsonObject> rest = Query.where(store, "addresses", Query.eq("userId", Query.num(address, "userId", 0)));
            if (Query.num(address, "isDefault", 0) == 1 && !rest.isEmpty()) {
                rest.get(0).addProperty("isDefault", 1);
            }
            return Store.ok(null);
        });

        // 设为默认收货地址, 该用户的其它地址不再默认
        s.register("/address/setIsDefault", (body, header) -> {
            long userId = Query.num(body, "userId", 0);
            JsonObject address = store.find("addresses", "id", String.valueOf(Query.num(body, "id", 0)));
            if (address == null || Query.num(address, "userId", -1) != userId) {
                return Store.fail("No such address.");
            }
            Query.where(store, "addresses", Query.eq("userId", userId)).forEach(a -> a.addProperty("isDefault", a == address ? 1 : 0));
            return Store.ok(null);
        });

        // 新增收货地址 (AddressAddPostBean); 用户的第一个地址为默认
        s.register("/address/addAddress", (body, header) -> {
            long userId = Query.num(body, "userId", 0);
            if (addressIncomplete(body)) {
                return Store.fail("Please enter the consignee, mobile and address.");
            }
            JsonObject address = Query.pick(body, ADDRESS_FIELDS);
            address.addProperty("userId", userId);
            address.addProperty("isDefault", Query.where(store, "addresses", Query.eq("userId", userId)).isEmpty() ? 1 : 0);
            store.add("addresses", address);
            return Store.ok(null);
        });

        // 修改收货地址: 给出的各项替换原值
        s.register("/address/edit", (body, header) -> {
            JsonObject address = store.find("addresses", "id", String.valueOf(Query.num(body, "id", 0)));
            if (address == null || Query.num(address, "userId", -1) != Query.num(body, "userId", 0)) {
                return Store.fail("No such address.");
            }
            if (addressIncomplete(body)) {
                return Store.fail("Please enter the consignee, mobile and address.");
            }
            Query.pick(body, ADDRESS_FIELDS).entrySet().forEach(e -> address.add(e.getKey(), e.getValue()));
            return Store.ok(null);
        });

        // 自提点 (supplierId 给出时只取该供应商的) -> PickupAddressListResultBean
        s.register("/order/findPickupPlaceList", (body, header) -> {
            long supplierId = Query.num(body, "supplierId", 0);
            JsonObject reply = Store.ok(null);
            reply.add("pickupPlaceList", Query.array(Query.where(store, "pickupPlaces",
                    p -> supplierId <= 0 || Query.num(p, "supplierId", -1) == supplierId)));
            return reply;
        });

        // M-Pesa 付款说明 (计费服务: 只在 mpesaRequests 中记下请求, 订单仍未付款) -> OrderPaymentMpesaBean: paybill 号, 账号 (订单号) 与应付金额
        s.register("/pay/onlinePayment", (body, header) -> {
            JsonObject order = order(store, body);
            if (order == null || Query.num(order, "paymentStatus", 0) != 0 || isClosed(order)) {
                return Store.fail("This order does not need payment.");
            }
            double due = Query.dbl(order, "amount") - Query.dbl(order, "paidAmount");
            JsonObject request = Query.pick(body, "orderId");
            request.addProperty("payingAmount", due);
            request.addProperty("createTime", Query.date(System.currentTimeMillis()));
            store.add("mpesaRequests", request);
            JsonObject check = new JsonObject();
            check.addProperty("transAmount", String.valueOf(due));
            check.add("accountNumber", order.get("orderCode"));
            check.add("orderCode", order.get("orderCode"));
            JsonObject reply = Store.ok(null);
            reply.add("orderId", order.get("id"));
            reply.addProperty("orderOrigin", Query.num(order, "orderOrigin", 1));
            reply.add("businessNumber", store.list("paybills").get(0).getAsJsonObject().get("businessNumber"));
            reply.add("mpesaPaymentCheck", check);
            return reply;
        });

        // 银行/现金/支票付款的金融合作方 (支持该付款方式的) -> SelectPaymentServicerResultBean
        s.register("/pay/selectServicerByPaymentType", (body, header) -> {
            JsonArray quotes = new JsonArray();
            for (JsonObject partner : partners(store, body)) {
                quotes.add(Query.pick(partner, "id", "providerUserId"));
            }
            JsonObject reply = Store.ok(null);
            reply.add("collectingQuoteList", quotes);
            return reply;
        });

        // 合作方的收款银行 -> SelectBankPaymentServicerResultBean
        s.register("/pay/selectByServicer", (body, header) -> {
            JsonArray banks = new JsonArray();
            for (JsonObject partner : partners(store, body)) {
                if (Query.num(partner, "providerUserId", -1) == Query.num(body, "providerUserId", 0)) {
                    Query.where(store, "partnerBanks", Query.eq("partnerId", Query.num(partner, "id", 0))).forEach(banks::add);
                }
            }
            JsonObject reply = Store.ok(null);
            reply.add("collectingQuoteList", banks);
            reply.add("collectingPlaceList", banks);
            return reply;
        });

        // 收款银行 (id) 的报价 -> QuoteOrPlaceDetailsResultBean
        s.register("/pay/getQuoteOrPlaceDetails", (body, header) -> {
            JsonObject bank = store.find("partnerBanks", "id", String.valueOf(Query.num(body, "id", 0)));
            JsonObject quote = store.find("financePartners", "id", String.valueOf(Query.num(bank, "partnerId", Query.num(body, "id", 0))));
            if (quote == null) {
                return Store.fail("No such finance partner.");
            }
            JsonObject reply = Store.ok(null);
            reply.add("collectingQuote", Query.pick(quote, "id"));
            return reply;
        });

        // 现金/支票: 合作方的报价与收款点 -> GetDetailsForCashCheckResultBean
        s.register("/pay/getDetails4CashOrCheck", (body, header) -> {
            for (JsonObject partner : partners(store, body)) {
                if (Query.num(partner, "providerUserId", -1) == Query.num(body, "providerUserId", 0)) {
                    JsonObject reply = Store.ok(null);
                    reply.add("collectingQuote", Query.pick(partner, "id"));
                    JsonObject place = new JsonObject();
                    place.add("id", partner.get("collectingPlaceId"));
                    reply.add("collectingPlace", place);
                    return reply;
                }
            }
            return Store.fail("No such finance partner.");
        });

        // 供应商在该付款方式下的收款账户 -> SelectAccountPayeeResultBean
        s.register("/pay/selectSupplierAccount", (body, header) -> {
            JsonObject reply = Store.ok(null);
            reply.add("accountList", Query.array(Query.where(store, "supplierAccounts", a -> Query.num(a, "supplierUserId", -1)
                    == Query.num(body, "supplierUserId", 0) && Query.num(a, "paymentType", -1) == Query.num(body, "paymentType", 0))));
            return reply;
        });

        // 付款: 钱包、信用从存的余额/额度中扣, 不够时拒绝; 线上 (带凭证) 等其它方式是计费服务, 只记下请求, 待确认
        s.register("/collectingOrder/paying", (body, header) -> pay(store, body));
        s.register("/collectingOrder/payOrder", (body, header) -> pay(store, body));
    }

    private static JsonObject pay(Store store, JsonObject body) {
        JsonObject order = order(store, body);
        long userId = Query.num(body, "userId", 0);
        if (order == null || Query.num(order, "buyerId", -1) != userId) {
            return Store.fail("No such order.");
        }
        if (Query.num(order, "paymentStatus", 0) != 0 || isClosed(order)) {
            return Store.fail("This order does not need payment.");
        }
        double amount = Query.dbl(body, "payingAmount");
        double due = Query.dbl(order, "amount") - Query.dbl(order, "paidAmount");
        if (amount <= 0 || amount > due + 0.001) {
            return Store.fail("Wrong payment amount.");
        }
        int type = (int) Query.num(body, "paymentType", 0);
        JsonObject files = body.getAsJsonObject(BackendStub.UPLOADED_FILES);
        if (files != null && files.has("images")) {
            body.add("images", files.get("images"));
        }
        JsonObject payment = Query.pick(body, "orderId", "userId", "payingAmount", "paymentType", "payeeType", "accountId",
                "collectingPlaceId", "collectingQuoteId", "images");
        payment.addProperty("createTime", Query.date(System.currentTimeMillis()));
        if (type == PAYMENT_WALLET || type == PAYMENT_CREDIT) {
            if (!settle(store, userId, type, amount)) {
                return Store.fail(type == PAYMENT_WALLET ? "Wallet balance is not enough." : "Available credit is not enough.");
            }
            order.addProperty("paidAmount", Query.dbl(order, "paidAmount") + amount);
            if (Query.dbl(order, "paidAmount") >= Query.dbl(order, "amount") - 0.001) {
                order.addProperty("paymentStatus", 1);
                order.addProperty("orderStatus", "pendingDelivery");
            }
            payment.addProperty("status", "paid");
        } else if (type == PAYMENT_BANK && !body.has("images")) {
            return Store.fail("Please upload at least one picture as the bank receipt.");
        } else {
            payment.addProperty("status", "pending");
        }
        store.add("payments", payment);
        JsonObject reply = Store.ok(null);
        reply.addProperty("tips", "paid".equals(Query.str(payment, "status")) ? "Paid." : "Your payment is pending confirmation.");
        return reply;
    }

    /** 支持请求中 paymentType 的金融合作方 */
    private static List<JsonObject> partners(Store store, JsonObject body) {
        return Query.where(store, "financePartners", p -> p.getAsJsonArray("paymentTypes").contains(body.get("paymentType")));
    }

    /** 从钱包余额或信用额度中扣除, 不够时不扣 */
    private static boolean settle(Store store, long userId, int type, double amount) {
        synchronized (store) {
            List<JsonObject> accounts = Query.where(store, type == PAYMENT_WALLET ? "wallets" : "credits", Query.eq("userId", userId));
            if (accounts.isEmpty()) {
                return false;
            }
            JsonObject account = accounts.get(0);
            if (type == PAYMENT_WALLET) {
                if (Query.dbl(account, "balance") < amount) {
                    return false;
                }
                account.addProperty("balance", Query.dbl(account, "balance") - amount);
                // 钱包明细记为付款 (bizType 1)
                WalletEndpoints.record(store, account, 1, amount);
            } else {
                if (Query.dbl(account, "creditLimit") - Query.dbl(account, "usedAmount") < amount) {
                    return false;
                }
                account.addProperty("usedAmount", Query.dbl(account, "usedAmount") + amount);
            }
            return true;
        }
    }

    /** 下单信息 -> OrderMakeInfoResultEntity: 各供应商的商品小计、运费、合计, 买家的默认收货地址 */
    private static JsonObject makeInfo(Store store, JsonObject body, JsonArray lines) {
        JsonObject reply = Store.ok(null);
        List<JsonObject> addresses = Query.where(store, "addresses", Query.eq("userId", Query.num(body, "userId", 0)));
        addresses.sort(Query.byNum("isDefault").reversed());
        JsonArray suppliers = new JsonArray();
        for (List<JsonObject> items : bySupplier(store, lines, "skuId", "goodsQuantity")) {
            long supplierId = Query.num(items.get(0), "supplierId", 0);
            JsonObject eshop = GoodsEndpoints.eshopOf(store, supplierId);
            JsonObject supplier = new JsonObject();
            supplier.addProperty("supplierUserId", supplierId);
            supplier.addProperty("eshopName", Query.str(eshop, "eshopName"));
            supplier.addProperty("eshopType", Query.num(eshop, "eshopType", 1));
            supplier.addProperty("subTotalGoodsAmount", amount(items));
            double fee = addresses.isEmpty() ? 0 : logisticFee(store, items, addresses.get(0));
            supplier.addProperty("logisticFee", fee);
            // 可用的优惠券, 金额最大的为默认, 合计减去其金额
            List<JsonObject> coupons = coupons(store, Query.num(body, "userId", 0), supplierId, amount(items));
            supplier.add("couponItemList", Query.array(coupons));
            if (!coupons.isEmpty()) {
                supplier.add("defaultCouponItem", coupons.get(0));
            }
            supplier.addProperty("totalPrice", amount(items) + fee - (coupons.isEmpty() ? 0 : Query.dbl(coupons.get(0), "couponAmount")));
            suppliers.add(supplier);
        }
        if (suppliers.size() == 0) {
            return Store.fail("Please select goods.");
        }
        reply.add("supplierList", suppliers);
        if (!addresses.isEmpty()) {
            reply.add("defaultAddress", addresses.get(0));
        }
        return reply;
    }

    /**
     * 买家已领取未用 (userCoupons 的 used) 的、该供应商的、商品小计达到门槛 (minOrderAmount) 的优惠券 -> CouponEntity,
     * couponCode 为领取时的券码; 金额大的在前
     */
    private static List<JsonObject> coupons(Store store, long userId, long supplierId, double goodsAmount) {
        List<JsonObject> coupons = new ArrayList<>();
        for (JsonObject claim : Query.where(store, "userCoupons", c -> Query.num(c, "userId", -1) == userId && Query.num(c, "used", 0) == 0)) {
            JsonObject coupon = store.find("coupons", "id", String.valueOf(Query.num(claim, "couponId", 0)));
            if (coupon != null && Query.num(coupon, "supplierId", -1) == supplierId && goodsAmount >= Query.dbl(coupon, "minOrderAmount")) {
                JsonObject item = Query.pick(coupon, "id", "couponDescribe", "couponAmount");
                item.add("couponCode", claim.get("couponCode"));
                coupons.add(item);
            }
        }
        coupons.sort(Query.byNum("couponAmount").reversed());
        return coupons;
    }

    /** 逗号分隔的 id */
    private static List<String> ids(String commaSeparated) {
        return commaSeparated == null ? new ArrayList<>() : java.util.Arrays.asList(commaSeparated.split(","));
    }

    /** 该用户购物车中 cartIds 所列的行 -> {skuId, goodsQuantity}; 没有 SKU 的行为商品的无属性 SKU (ProductEndpoints.skus) */
    private static JsonArray cartLines(Store store, JsonObject body, java.util.Collection<String> cartIds) {
        JsonArray lines = new JsonArray();
        for (String id : cartIds) {
            JsonObject cart = store.find("carts", "id", id.trim());
            if (cart != null && Query.num(cart, "userId", -1) == Query.num(body, "userId", 0)) {
                JsonObject line = new JsonObject();
                line.addProperty("skuId", Query.num(cart, "skuId", Query.num(cart, "goodsId", 0) * 10 + 1));
                line.addProperty("goodsQuantity", Query.num(cart, "quantity", 0));
                lines.add(line);
            }
        }
        return lines;
    }

    /** 下单的 SKU (商品详情所列的, ProductEndpoints.sku) 与数量 -> 按供应商分组的商品行 {goodsId, quantity, price, supplierId} */
    private static List<List<JsonObject>> bySupplier(Store store, JsonArray carts, String skuField, String quantityField) {
        java.util.Map<Long, List<JsonObject>> groups = new java.util.LinkedHashMap<>();
        for (JsonElement e : carts == null ? new JsonArray() : carts) {
            JsonObject[] found = ProductEndpoints.sku(store, Query.num(e.getAsJsonObject(), skuField, 0));
            long quantity = Query.num(e.getAsJsonObject(), quantityField, 0);
            if (found == null || quantity <= 0) {
                continue;
            }
            JsonObject g = found[0];
            JsonObject sku = found[1];
            JsonObject item = new JsonObject();
            item.addProperty("goodsId", Query.num(g, "id", 0));
            item.addProperty("quantity", quantity);
            // 折后单价, 与购物车 (cart/list) 所示的相同; 团购的为减去活动折扣的团购价
            JsonObject deal = groupDeal(store, e.getAsJsonObject(), g);
            item.addProperty("price", Query.dbl(sku, "price") * (100 - (deal == null ? Query.num(g, "discount", 0) : Query.dbl(deal, "discount"))) / 100.0);
            item.addProperty("supplierId", Query.num(g, "supplierId", 0));
            groups.computeIfAbsent(Query.num(g, "supplierId", 0), k -> new ArrayList<>()).add(item);
        }
        return new ArrayList<>(groups.values());
    }

    /** 下单行的团购活动: 所参加的团 (joinId) 的或所发起的 (isInitiator 1 的 activityId), 且是商品 g 的; 其它为 null */
    private static JsonObject groupDeal(Store store, JsonObject line, JsonObject g) {
        JsonObject member = store.find("groupDealMembers", "id", String.valueOf(Query.num(line, "joinId", 0)));
        long activityId = member != null ? Query.num(member, "activityId", 0) : Query.num(line, "isInitiator", 0) == 1 ? Query.num(line, "activityId", 0) : 0;
        JsonObject deal = store.find("groupDeals", "id", String.valueOf(activityId));
        return deal != null && Query.num(deal, "goodsId", -1) == Query.num(g, "id", 0) ? deal : null;
    }

    /** 商品行送到收货地址的运费: 各商品 carriageItemMap 中该省 (provinceName) 下该目的地 (cityName) 的运费, 取最高的 */
    private static double logisticFee(Store store, List<JsonObject> items, JsonObject address) {
        double fee = 0;
        for (JsonObject item : items) {
            JsonObject map = store.find("goods", "id", String.valueOf(Query.num(item, "goodsId", 0))).getAsJsonObject("carriageItemMap");
            JsonArray fees = map == null ? null : map.getAsJsonArray(Query.str(address, "provinceName"));
            for (JsonElement e : fees == null ? new JsonArray() : fees) {
                if (String.valueOf(Query.str(address, "cityName")).equals(Query.str(e.getAsJsonObject(), "destination"))) {
                    fee = Math.max(fee, Query.dbl(e.getAsJsonObject(), "fee"));
                }
            }
        }
        return fee;
    }

    private static double amount(List<JsonObject> items) {
        double amount = 0;
        for (JsonObject item : items) {
            amount += Query.num(item, "quantity", 0) * Query.dbl(item, "price");
        }
        return amount;
    }

    /** 收货人、手机或地址未填 */
    private static boolean addressIncomplete(JsonObject body) {
        return isBlank(Query.str(body, "consignee")) || isBlank(Query.str(body, "mobile")) || isBlank(Query.str(body, "address"));
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static JsonObject order(Store store, JsonObject body) {
        return store.find("orders", "id", String.valueOf(Query.num(body, "orderId", 0)));
    }

    private static boolean isClosed(JsonObject order) {
        String status = Query.str(order, "orderStatus");
        return "completed".equals(status) || "cancelled".equals(status);
    }

    /**
     * 团购订单 (带 joinId: 所参加的团) 的拼团信息 -> SaleActivityOrderInfoModel; 其它订单为 null.
     * 剩余时间从团的 startTime (毫秒) 起算活动的 timeLimit 小时
     */
    static JsonObject groupDealInfo(Store store, JsonObject order) {
        JsonObject member = store.find("groupDealMembers", "id", String.valueOf(Query.num(order, "joinId", 0)));
        JsonObject deal = member == null ? null : store.find("groupDeals", "id", String.valueOf(Query.num(member, "activityId", 0)));
        if (deal == null) {
            return null;
        }
        JsonObject g = store.find("goods", "id", String.valueOf(Query.num(deal, "goodsId", 0)));
        JsonObject info = Query.pick(deal, "peopleMinNum");
        info.addProperty("joinNum", Query.num(member, "joinNum", 1));
        long end = Query.num(member, "startTime", 0) + Query.num(deal, "timeLimit", 24) * 3600_000L;
        info.addProperty("residueTime", Math.max(0, (end - System.currentTimeMillis()) / 1000));
        info.addProperty("shareUrl", "https://m.marketplace.example/groupBuying/join/" + Query.num(member, "id", 0));
        info.add("goodsName", g.get("goodsName"));
        info.addProperty("originalPrice", String.valueOf(Query.dbl(g, "price")));
        info.addProperty("activityPrice", String.valueOf(Query.dbl(g, "price") * (100 - Query.dbl(deal, "discount")) / 100));
        return info;
    }

    /** 订单的商品行 {goodsId, quantity, price}; 只有 goodsId 的种子订单按金额折算数量 */
    static List<JsonObject> items(Store store, JsonObject order) {
        List<JsonObject> items = new ArrayList<>();
        if (order.has("items")) {
            order.getAsJsonArray("items").forEach(e -> items.add(e.getAsJsonObject()));
            return items;
        }
        JsonObject g = store.find("goods", "id", String.valueOf(Query.num(order, "goodsId", 0)));
        if (g != null) {
            JsonObject item = new JsonObject();
            item.addProperty("goodsId", Query.num(g, "id", 0));
            item.addProperty("price", Query.dbl(g, "price"));
            item.addProperty("quantity", Math.max(1, Math.round(Query.dbl(order, "amount") / Math.max(Query.dbl(g, "price"), 1))));
            items.add(item);
        }
        return items;
    }

    /** 买家某类订单 (status 为 null 时不论状态) 的数量 */
    private static int count(Store store, long buyerId, String orderType, String status) {
        return Query.where(store, "orders", o -> Query.num(o, "buyerId", -1) == buyerId
                && orderType.equals(Query.str(o, "orderType"))
                && (status == null || status.equals(Query.str(o, "orderStatus")))).size();
    }
}
