// Stand-in for the marketplace backend that can't be had: a user claims a supplier's coupon, once, and gets its code for an order.
package com.ralsavan.country.stub;

import com.google.gson.JsonObject;

final class CouponEndpoints {

    private CouponEndpoints() {
    }

    static void register(BackendStub s, Store store) {

        // 领取优惠券, 每人每张一次 -> GetCouponResultBean.statusCode (1 领取成功, 2 已领过) 与提示
        s.register("/coupon/getCoupon", (body, header) -> {
            long userId = Query.num(body, "userId", 0);
            long couponId = Query.num(body, "couponId", 0);
            if (store.find("users", "id", String.valueOf(userId)) == null) {
                return Store.fail("Please login first!");
            }
            if (store.find("coupons", "id", String.valueOf(couponId)) == null) {
                return Store.fail("This coupon does not exist.");
            }
            if (!Query.where(store, "userCoupons", c -> Query.num(c, "userId", -1) == userId
                    && Query.num(c, "couponId", -1) == couponId).isEmpty()) {
                JsonObject reply = Store.ok(null);
                reply.addProperty("statusCode", 2);
                reply.addProperty("message", "You have received before");
                return reply;
            }
            JsonObject claim = new JsonObject();
            claim.addProperty("userId", userId);
            claim.addProperty("couponId", couponId);
            // 下单时提交的券码 (OrderEndpoints: addOrder 的 couponCode)
            claim.addProperty("couponCode", "CP" + couponId + "-" + userId);
            claim.addProperty("createTime", Query.date(System.currentTimeMillis()));
            store.add("userCoupons", claim);
            JsonObject reply = Store.ok(null);
            reply.addProperty("statusCode", 1);
            reply.addProperty("message", "Received");
            return reply;
        });
    }
}
