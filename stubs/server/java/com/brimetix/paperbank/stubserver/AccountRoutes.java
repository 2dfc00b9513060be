// Stands in for the app's server: the WeChat sign-in endpoints (/admin/loginThird,
// /admin/saveLoginThird) of the stand-in server.
package com.brimetix.paperbank.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * WeChat sign-in. The stand-in can't ask WeChat who an access token belongs to, so the access
 * token the app got from the sign-in is the WeChat account: a user bound to it keeps it in the
 * field "wxAccessToken", with "weixinBound" 1 (1 bound, 2 not, as the security center reads it).
 * Replies follow LoginBean (state "1" = no phone bound yet, "2" = bound and signed in) and
 * BindStateResponse (state "1" = bound).
 */
final class AccountRoutes {
    /** The chanId of WeChat sign-in. */
    private static final String WECHAT = "1";

    private AccountRoutes() {
    }

    static void register(StubServer server, final Store store) {
        // loginThird(accessToken, chanId) -> LoginBean
        server.route("/admin/loginThird", r -> {
            String accessToken = r.get("accessToken");
            if (accessToken == null || !WECHAT.equals(r.get("chanId"))) {
                return StubServer.fail("授权失败");
            }
            JsonObject user = boundUser(store, accessToken);
            JsonObject data = user == null ? new JsonObject() : store.login(user);
            data.addProperty("state", user == null ? "1" : "2");
            return StubServer.ok(data);
        });

        // saveLoginThird(accessToken, chanId, source, mobile, userPassword as typed) ->
        // BindStateResponse: binds the WeChat account to the phone's user, made if it is new. The
        // security center binds the signed-in user and sends an empty password.
        server.route("/admin/saveLoginThird", r -> {
            String accessToken = r.get("accessToken");
            String phone = r.get("mobile");
            String password = r.get("userPassword");
            if (accessToken == null || !WECHAT.equals(r.get("chanId"))) {
                return StubServer.fail("授权失败");
            }
            JsonObject user = phone == null ? null : store.userByName(phone);
            if (phone == null || !phone.matches("1\\d{10}") || (password == null && user == null)) {
                return StubServer.fail("请输入手机号和密码");
            }
            synchronized (store) {
                if (user == null) {
                    user = store.addUser(phone, Store.signPassword(password, phone), r.get("source"));
                } else if (password != null && !Store.passwordMatches(user, password)) {
                    return StubServer.fail("密码错误");
                }
                user.addProperty("wxAccessToken", accessToken);
                user.addProperty("weixinBound", 1);
            }
            JsonObject data = new JsonObject();
            data.addProperty("state", "1");
            JsonObject reply = StubServer.ok(data);
            reply.addProperty("message", "绑定成功");
            return reply;
        });
    }

    /** The user the WeChat account is bound to, or null. */
    private static JsonObject boundUser(Store store, String accessToken) {
        synchronized (store) {
            for (JsonElement e : store.list("users")) {
                JsonObject user = e.getAsJsonObject();
                if (user.has("wxAccessToken") && accessToken.equals(user.get("wxAccessToken").getAsString())
                        && user.has("weixinBound") && user.get("weixinBound").getAsInt() == 1) {
                    return user;
                }
            }
        }
        return null;
    }
}
