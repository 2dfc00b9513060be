// Stands in for the app's server: the user endpoints (/admin/...) of the stand-in server.
package com.brimetix.paperbank.stubserver;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Login, SMS codes, registration, password and profile. Field names are those ApiService sends
 * (form fields) or the request classes put in the JSON body; reply data follows the app's beans
 * (TokenResponse, VerificationLoginResult, UserInfoResponse, RegisterResult, ActionResponse).
 */
final class UserRoutes {
    /** The user fields a profile update may change. */
    private static final Set<String> PROFILE = new HashSet<>(Arrays.asList("nickName", "headImageUrl", "sex", "birthday", "email"));

    private UserRoutes() {
    }

    static void register(StubServer server, final Store store) {
        // auth(userName, password) -> TokenResponse
        server.route("/admin/auth", r -> {
            String phone = r.get("userName");
            String password = r.get("password");
            if (phone == null || password == null) {
                return StubServer.fail("请输入手机号和密码");
            }
            JsonObject user = store.userByName(phone);
            if (user == null) {
                return StubServer.fail("该手机号未注册");
            }
            if (!Store.passwordMatches(user, password)) {
                return StubServer.fail("密码错误");
            }
            return StubServer.ok(store.login(user));
        });

        // getUser(RequestParams naming the user) -> UserInfoResponse
        server.route("/admin/getUser", store.forUser((r, user) -> StubServer.ok(Store.publicView(user))));

        // verificationLogin(userName = phone, code) -> VerificationLoginResult
        server.route("/admin/verificationLogin", r -> {
            String phone = r.get("userName");
            JsonObject user = phone == null ? null : store.userByName(phone);
            if (user == null) {
                return StubServer.fail("该手机号未注册");
            }
            // The app sends the code signed: md5(code + last 4 digits of the phone).
            String sent = store.smsCode(phone);
            if (sent == null || !Store.signPassword(sent, phone).equals(r.get("code"))) {
                return StubServer.fail("验证码错误");
            }
            store.useCode(phone);
            return StubServer.ok(store.login(user));
        });

        // sendMessage(mobile, type, preventionDog, cat) -> ActionResponse
        server.route("/admin/sendMes", r -> {
            String phone = r.get("mobile");
            if (phone == null || phone.length() < 11) {
                return StubServer.fail("请输入正确的手机号");
            }
            store.sendCode(phone);
            return StubServer.ok(null);
        });

        // validateCode(mobile, type, code) -> ActionResponse
        server.route("/admin/validateCode", r -> store.checkCode(r.get("mobile"), r.get("code"))
                ? StubServer.ok(null) : StubServer.fail("验证码错误"));

        // saveUser(userName = phone, userPassword, source) -> RegisterResult
        server.route("/admin/saveUser", r -> {
            String phone = r.get("userName");
            String password = r.get("userPassword");
            if (phone == null || password == null) {
                return StubServer.fail("请输入手机号和密码");
            }
            if (store.userByName(phone) != null) {
                return StubServer.fail("该手机号已注册");
            }
            // RegisterResult's data carries the password: the app logs in with it right away.
            return StubServer.ok(store.addUser(phone, password, r.get("source")).deepCopy());
        });

        // updatePassword(userName = phone, userPassword) -> UserInfoResponse
        server.route("/admin/updatePw", r -> {
            String phone = r.get("userName");
            String password = r.get("userPassword");
            JsonObject user = phone == null ? null : store.userByName(phone);
            if (user == null) {
                return StubServer.fail("该手机号未注册");
            }
            if (password == null) {
                return StubServer.fail("请输入新密码");
            }
            synchronized (store) {
                user.addProperty("userPassword", password);
            }
            return StubServer.ok(Store.publicView(user));
        });

        // updateUser(RequestParams naming the user and the fields to change) -> UserInfoResponse
        server.route("/admin/updateUser", store.forUser((r, user) -> {
            synchronized (store) {
                // Either {"key": field, "value": text} or the fields themselves by name.
                int changed = 0;
                String key = r.get("key");
                if (key != null && PROFILE.contains(key) && r.params.containsKey("value")) {
                    user.addProperty(key, r.params.get("value"));
                    changed++;
                }
                for (Map.Entry<String, String> e : r.params.entrySet()) {
                    if (PROFILE.contains(e.getKey())) {
                        user.addProperty(e.getKey(), e.getValue());
                        changed++;
                    }
                }
                return changed == 0 ? StubServer.fail("没有可修改的资料") : StubServer.ok(Store.publicView(user));
            }
        }));
    }
}
