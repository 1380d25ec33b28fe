// Stand-in for the marketplace backend that can't be had: registration, password retrieval by SMS code (the SMS itself is the host's; the code is kept here), profile edits and the photo upload.
package com.ralsavan.country.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;

final class AccountEndpoints {

    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountEndpoints() {
    }

    static void register(BackendStub s, Store store) {

        // 注册: 用户名和手机号不能重复, password 为客户端 MD5 后的密码 -> BaseResultBean
        s.register("/user/register", (body, header) -> {
            String userName = Query.str(body, "userName");
            String mobile = Query.str(body, "mobile");
            if (isEmpty(userName) || isEmpty(mobile) || isEmpty(Query.str(body, "password"))) {
                return Store.fail("User name, mobile and password are required.");
            }
            if (store.find("users", "userName", userName) != null) {
                return Store.fail("User name already exists.");
            }
            if (UserEndpoints.byMobile(store, mobile) != null) {
                return Store.fail("Mobile number already registered.");
            }
            JsonObject user = Query.pick(body, "userName", "mobile", "email", "password", "countryCode");
            user.addProperty("createTime", Query.date(System.currentTimeMillis()));
            store.add("users", user);
            user.addProperty("invitorCode", String.format("RAL%03d", Query.num(user, "id", 0)));
            return Store.ok(UserEndpoints.publicUser(user));
        });

        // 按手机号查用户 -> UserQueryBeen: 没有该用户时 code 0
        s.register("/user/selectUserByMobile", (body, header) -> {
            JsonObject user = UserEndpoints.byMobile(store, Query.str(body, "mobile"));
            if (user == null) {
                return Store.fail("User is not existed.");
            }
            JsonObject reply = Store.ok(null);
            reply.addProperty("userId", Query.num(user, "id", 0));
            return reply;
        });

        // 发短信验证码 -> SendSmsResultBeen: 验证码存在 smsCaptchas 中 (短信由主机发送), 回复只带 captchaKey
        s.register("/sms/sendByTemplate", (body, header) -> {
            String mobile = Query.str(body, "mobile");
            if (isEmpty(mobile)) {
                return Store.fail("Mobile number is required.");
            }
            JsonObject captcha = new JsonObject();
            captcha.addProperty("mobile", mobile);
            captcha.addProperty("captcha", String.format("%06d", RANDOM.nextInt(1000000)));
            captcha.addProperty("captchaKey", UUID.randomUUID().toString());
            store.add("smsCaptchas", captcha);
            JsonObject reply = Store.ok(null);
            reply.addProperty("captchaKey", Query.str(captcha, "captchaKey"));
            return reply;
        });

        // 校验验证码 -> BaseResultBean, 成功时 message 为 "Success."
        s.register("/smsCaptcha/validateSmsCaptcha", (body, header) -> {
            JsonObject captcha = store.find("smsCaptchas", "captchaKey", String.valueOf(Query.str(body, "captchaKey")));
            if (captcha == null || !Query.str(captcha, "captcha").equals(Query.str(body, "captcha"))) {
                return Store.fail("Verification code error.");
            }
            return success();
        });

        // 设新密码 (客户端 MD5 后的密码) -> BaseResultBean, 成功时 message 为 "Success."
        s.register("/user/findpwd", (body, header) -> {
            JsonObject user = store.find("users", "id", String.valueOf(Query.num(body, "id", 0)));
            if (user == null || isEmpty(Query.str(body, "password"))) {
                return Store.fail("No such user.");
            }
            user.addProperty("password", Query.str(body, "password"));
            return success();
        });

        // 修改资料: body 中除 id 外的各项写入该用户; 用户名不能与别人的重复
        s.register("/user/edit", (body, header) -> {
            JsonObject user = store.find("users", "id", String.valueOf(Query.num(body, "id", 0)));
            if (user == null) {
                return Store.fail("No such user.");
            }
            JsonObject other = store.find("users", "userName", String.valueOf(Query.str(body, "userName")));
            if (other != null && other != user) {
                return Store.fail("User name already exists.");
            }
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                if (!e.getKey().equals("id") && !e.getKey().equals("password")) {
                    user.add(e.getKey(), e.getValue());
                }
            }
            return Store.ok(UserEndpoints.publicUser(user));
        });

        // 上传头像: 表单项 imageFile 的图片由 BackendStub 存下, 其地址成为该用户的 logoUrl -> HeaderBean
        s.register("/user/upload", (body, header) -> {
            JsonObject user = store.find("users", "id", String.valueOf(Query.num(body, "id", 0)));
            JsonObject files = body.getAsJsonObject(BackendStub.UPLOADED_FILES);
            if (user == null || files == null || !files.has("imageFile")) {
                return Store.fail("No such user or no image.");
            }
            user.add("logoUrl", files.getAsJsonArray("imageFile").get(0));
            JsonObject reply = Store.ok(null);
            reply.addProperty("qrCodeUrl", Query.str(user, "qrCodeUrl"));
            return reply;
        });
    }

    private static JsonObject success() {
        JsonObject reply = Store.ok(null);
        reply.addProperty("message", "Success.");
        return reply;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
