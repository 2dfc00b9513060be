// Stands in for the app's server: the security-center, protection-stats and feedback endpoints of
// the stand-in server.
package com.brimetix.paperbank.stubserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Password change, WeChat sign-in binding state, phone change, recycling statistics and feedback.
 * A user's WeChat sign-in binding is the user's "weixinBound" (1 bound, 2 not) and
 * "wxAccessToken", as AccountRoutes keeps it; statistics are the seed's "recycleStats" records and
 * feedback goes to "feedbacks", each record naming its user by "userId". Field names follow the request classes
 * and the beans UserInfoResponse, BindingStatusResponse, BaseResponse, ActionResponse and
 * RecycleStatsResponse.
 */
final class SecurityRoutes {

    private SecurityRoutes() {
    }

    static void register(StubServer server, final Store store) {
        // updateUserPassword(userName, oldPassword, userPassword), both passwords signed as in
        // Store.signPassword -> UserInfoResponse. The new password is kept signed.
        server.route("/admin/updateUserPassword", store.forUser((r, user) -> {
            String oldSigned = r.get("oldPassword");
            String newSigned = r.get("userPassword");
            if (oldSigned == null || newSigned == null) {
                return StubServer.fail("请输入密码");
            }
            synchronized (store) {
                String stored = user.get("userPassword").getAsString();
                if (!oldSigned.equals(stored) && !oldSigned.equals(Store.signPassword(stored, user.get("userName").getAsString()))) {
                    return StubServer.fail("原密码错误");
                }
                user.addProperty("userPassword", newSigned);
                return StubServer.ok(Store.publicView(user));
            }
        }));

        // isBindingWeiXin(phone) -> BindingStatusResponse: 1 bound, 2 not.
        server.route("/admin/isBindingWeiXin", store.forUser((r, user) -> {
            JsonObject data = new JsonObject();
            synchronized (store) {
                data.addProperty("bindingWeiXin", weixinBound(user) ? 1 : 2);
            }
            return StubServer.ok(data);
        }));

        // untyingWeiXin(phone) -> BaseResponse
        server.route("/admin/untyingWeiXin", store.forUser((r, user) -> {
            synchronized (store) {
                if (!weixinBound(user)) {
                    return StubServer.fail("未绑定微信");
                }
                user.addProperty("weixinBound", 2);
                user.remove("wxAccessToken");
            }
            return StubServer.ok(null);
        }));

        // sendLoginThirdMessage(mobile) -> ActionResponse: an SMS code to the phone.
        server.route("/admin/loginThirdSendMessage", r -> {
            String phone = r.get("mobile");
            if (phone == null || !phone.matches("1\\d{10}")) {
                return StubServer.fail("请输入正确的手机号");
            }
            store.sendCode(phone);
            return StubServer.ok(null);
        });

        // updateUserPhone(mobile, code, userId, nickName) -> BaseResponse: the user's phone (their
        // user name) becomes mobile once its code checks out.
        server.route("/admin/updateUserPhone", store.forUser((r, user) -> {
            String phone = r.get("mobile");
            if (phone == null || !store.checkCode(phone, r.get("code"))) {
                return StubServer.fail("验证码错误");
            }
            synchronized (store) {
                if (store.userByName(phone) != null) {
                    return StubServer.fail("该手机号已注册");
                }
                store.useCode(phone);
                user.addProperty("userName", phone);
            }
            return StubServer.ok(null);
        }));

        // searchUserData(userId) -> RecycleStatsResponse
        server.route("/biz/searchUserData", store.forUser((r, user) -> {
            synchronized (store) {
                JsonObject stats = Store.find(store.list("recycleStats"), "userId", user.get("id").getAsString());
                if (stats == null) {
                    return StubServer.ok(new JsonObject());
                }
                JsonObject data = stats.deepCopy();
                data.remove("userId");
                return StubServer.ok(data);
            }
        }));

        // saveFeedback(type 1 app / 2 paper machine / 3 other, content, userId, version, email) ->
        // ActionResponse
        server.route("/biz/saveFeedback", store.forUser((r, user) -> {
            String type = r.get("type");
            String content = r.get("content");
            if (type == null || !type.matches("[123]") || content == null || r.get("email") == null) {
                return StubServer.fail("请填写完整的反馈内容");
            }
            JsonObject feedback = new JsonObject();
            feedback.addProperty("userId", user.get("id").getAsString());
            feedback.addProperty("type", type);
            feedback.addProperty("content", content);
            feedback.addProperty("email", r.get("email"));
            feedback.addProperty("version", r.params.containsKey("version") ? r.params.get("version") : "");
            feedback.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            synchronized (store) {
                store.list("feedbacks").add(feedback);
            }
            return StubServer.ok(null);
        }));
    }

    /** The user's WeChat sign-in binding as AccountRoutes keeps it: "weixinBound" 1. */
    private static boolean weixinBound(JsonObject user) {
        return user.has("weixinBound") && user.get("weixinBound").getAsInt() == 1;
    }
}
