// Stands in for the app's server: the home and recycling endpoints (/biz/...) of the stand-in server.
package com.brimetix.paperbank.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Home screen (user, totals, ranking, cabins near a position, news, notices), app version and its
 * reward, the APK download, doorstep pickup booking with its records and cancelling, the monthly
 * shredding statistics and the help articles. Seed keys: "homeConfig", "cabins", "appNews",
 * "homeNotices", "appVersion", "recoveryConfig", "recoveryRotation", "recoveryOrders",
 * "cancelReasons", "shreddings", "helpArticles". Reply data follows the app's beans (MainHomeBean,
 * VersionResponse, RewardResponse, HomeNoticeResult, PriceRangeResponse, RotationBean,
 * OrderListResponse, CancelReasonResponse, PointStatisticsResponse, ArticleListResponse).
 */
final class HomeRoutes {
    /** Recovery order states: booked, accepted, done, cancelled (OrderListResponse.status). */
    private static final int BOOKED = 1, DONE = 3, CANCELLED = 4;

    private HomeRoutes() {
    }

    static void register(StubServer server, final Store store) {
        final JsonObject config = store.data.getAsJsonObject("homeConfig");

        // queryHome(userId, latitude, longitude) -> MainHomeBean: one block of every part
        server.route("/biz/home", store.forUser((r, user) -> {
            if (r.get("latitude") == null || r.get("longitude") == null) {
                return StubServer.fail("缺少位置");
            }
            double lat = Double.parseDouble(r.get("latitude"));
            double lng = Double.parseDouble(r.get("longitude"));
            synchronized (store) {
                String userId = user.get("id").getAsString();
                JsonObject block = new JsonObject();
                JsonObject delivery = new JsonObject();
                List<JsonObject> shreddings = byUser(store.list("shreddings"), userId);
                double weight = 0, earnings = 0;
                for (JsonObject s : shreddings) {
                    weight += s.get("weight").getAsDouble();
                    earnings += s.get("earnings").getAsDouble();
                }
                delivery.addProperty("count", shreddings.size());
                delivery.addProperty("weight", (int) weight);
                delivery.addProperty("earnings", earnings);
                delivery.addProperty("point", user.get("point").getAsInt());
                block.add("delivery", delivery);
                block.add("user", Store.publicView(user));
                block.add("ranking", ranking(store, user, shreddings.size()));
                JsonArray near = new JsonArray();
                double radius = config.get("cabinRadiusMeters").getAsDouble();
                for (JsonElement e : store.list("cabins")) {
                    JsonObject cabin = e.getAsJsonObject();
                    if (distance(lat, lng, cabin.get("latitude").getAsDouble(), cabin.get("longitude").getAsDouble()) <= radius) {
                        near.add(cabin);
                    }
                }
                block.add("device", near);
                block.add("appNews", store.list("appNews"));
                JsonObject pending = null;
                for (JsonObject order : byUser(store.list("recoveryOrders"), userId)) {
                    if (order.get("status").getAsInt() == BOOKED) {
                        pending = order;
                    }
                }
                if (pending != null) {
                    JsonObject recoverMap = new JsonObject();
                    recoverMap.addProperty("id", pending.get("orderId").getAsString());
                    recoverMap.addProperty("time", pending.get("orderTime").getAsString());
                    recoverMap.addProperty("point", pending.get("weightDesc").getAsString() + "公斤");
                    recoverMap.addProperty("extraPoint", "0");
                    block.add("recoverMap", recoverMap);
                }
                block.addProperty("recovery", config.get("recovery").getAsString());
                JsonArray data = new JsonArray();
                data.add(block);
                return StubServer.ok(data);
            }
        }));

        // queryHomeNotice() -> HomeNoticeResult
        server.route("/biz/homeNotice", r -> StubServer.ok(store.list("homeNotices")));

        // queryAppVersion(type, source) -> VersionResponse; the APK is served from this server
        server.route("/biz/queryAppVersion", r -> {
            JsonObject version = store.data.getAsJsonObject("appVersion").deepCopy();
            version.addProperty("procedureDownloadLocation", "http://" + r.header("Host") + version.get("apkPath").getAsString());
            return StubServer.ok(version);
        });
        JsonObject apk = store.data.getAsJsonObject("appVersion");
        server.file(apk.get("apkPath").getAsString(), apkBytes(apk.get("apkText").getAsString(), apk.get("apkSize").getAsInt()));

        // receiveVersionReward(type, source, userId) -> RewardResponse: reward 0 = granted now
        // (value points of type 1 added to the user), 1 = this version's reward was had already
        server.route("/biz/receiveVersionReward", store.forUser((r, user) -> {
            synchronized (store) {
                JsonObject version = store.data.getAsJsonObject("appVersion");
                JsonArray rewarded = store.list("versionRewards");
                String key = user.get("id").getAsString() + "@" + version.get("seriesNumber").getAsString();
                JsonObject reward = new JsonObject();
                reward.addProperty("type", version.get("type").getAsInt());
                reward.addProperty("value", version.get("value").getAsInt());
                if (rewarded.contains(new JsonPrimitive(key))) {
                    reward.addProperty("reward", 1);
                } else {
                    rewarded.add(key);
                    if (version.get("type").getAsInt() == 1) {
                        user.addProperty("point", user.get("point").getAsInt() + version.get("value").getAsInt());
                    }
                    reward.addProperty("reward", 0);
                }
                return StubServer.ok(reward);
            }
        }));

        // queryRecoveryPointConfig(userId) -> PriceRangeResponse
        server.route("/biz/recoveryPointCfg", r -> StubServer.ok(store.data.get("recoveryConfig")));

        // estimatePoint(userId) -> RotationBean
        server.route("/biz/estimatePoint", r -> StubServer.ok(store.data.get("recoveryRotation")));

        // userRecoveryWeight(UserInfo fields) -> BaseResponse: books a doorstep pickup
        server.route("/biz/userRecoveryWeight", store.forUser((r, user) -> {
            if (r.get("phone") == null || r.get("address") == null) {
                return StubServer.fail("请先添加地址");
            }
            JsonObject option = r.get("weight") == null ? null
                    : Store.find(store.data.getAsJsonObject("recoveryConfig").getAsJsonArray("enumList"), "keyId", r.get("weight"));
            if (option == null) {
                return StubServer.fail("请选择回收重量");
            }
            synchronized (store) {
                JsonArray orders = store.list("recoveryOrders");
                JsonObject order = new JsonObject();
                order.addProperty("orderId", "R" + (orders.size() + 1));
                order.addProperty("userId", user.get("id").getAsString());
                order.addProperty("orderTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                for (String field : new String[]{"name", "phone", "provinceName", "cityName", "districtName", "communityName", "address", "remarks"}) {
                    order.addProperty(field, r.get(field) == null ? "" : r.get(field));
                }
                order.addProperty("weight", option.get("keyId").getAsString());
                // The option's label without its unit: the records screen appends "公斤" itself.
                order.addProperty("weightDesc", option.get("value").getAsString().replace("公斤", ""));
                order.addProperty("status", BOOKED);
                order.addProperty("noticeStatus", 0);
                orders.add(order);
                return StubServer.ok(null);
            }
        }));

        // queryUserRecoveryLog(userId, offset, pageSize, type) -> OrderListResponse, newest first;
        // type 1 = booked or accepted, 2 = done, 3 = cancelled, anything else = all
        server.route("/biz/userRecoveryLog", store.forUser((r, user) -> {
            int offset = r.get("offset") == null ? 0 : Integer.parseInt(r.get("offset"));
            int size = r.get("pageSize") == null ? 10 : Integer.parseInt(r.get("pageSize"));
            String type = r.get("type") == null ? "4" : r.get("type");
            synchronized (store) {
                List<JsonObject> matching = new ArrayList<>();
                for (JsonObject order : byUser(store.list("recoveryOrders"), user.get("id").getAsString())) {
                    int status = order.get("status").getAsInt();
                    if (type.equals("1") ? status < DONE : type.equals("2") ? status == DONE
                            : !type.equals("3") || status == CANCELLED) {
                        matching.add(0, order);
                    }
                }
                JsonArray page = new JsonArray();
                for (int i = offset; i < Math.min(matching.size(), offset + size); i++) {
                    page.add(matching.get(i));
                }
                return StubServer.ok(page);
            }
        }));

        // queryRecoveryCancelReason() -> CancelReasonResponse
        server.route("/biz/recoveryorderCancelReason", r -> StubServer.ok(store.list("cancelReasons")));

        // cancelOrder(userId, orderId, cancelId, reason) -> BaseResponse: cancels the user's pickup
        server.route("/biz/cancelOrder", store.forUser((r, user) -> {
            synchronized (store) {
                JsonObject order = r.get("orderId") == null ? null : Store.find(store.list("recoveryOrders"), "orderId", r.get("orderId"));
                if (order == null || !order.get("userId").getAsString().equals(user.get("id").getAsString())) {
                    return StubServer.fail("订单不存在");
                }
                if (order.get("status").getAsInt() >= DONE) {
                    return StubServer.fail("该订单不能取消");
                }
                JsonObject reason = r.get("cancelId") == null ? null : Store.find(store.list("cancelReasons"), "cancelId", r.get("cancelId"));
                if (reason == null || r.get("reason") == null) {
                    return StubServer.fail("请选择取消原因");
                }
                order.addProperty("status", CANCELLED);
                order.addProperty("cancelId", r.get("cancelId"));
                order.addProperty("cancelReason", r.get("reason"));
                JsonObject reply = StubServer.ok(null);
                reply.addProperty("message", "取消成功");
                return reply;
            }
        }));

        // queryDeviceWeight(userId, month = yyyyMM) -> PointStatisticsResponse: all-time totals,
        // the month's totals and the month's shreddings
        server.route("/biz/queryDeviceWeigh", store.forUser((r, user) -> {
            String month = r.get("month");
            if (month == null || !month.matches("\\d{6}")) {
                return StubServer.fail("月份格式错误");
            }
            String prefix = month.substring(0, 4) + "-" + month.substring(4);
            synchronized (store) {
                JsonObject count = totals(), monthTotals = totals();
                JsonArray detail = new JsonArray();
                for (JsonObject s : byUser(store.list("shreddings"), user.get("id").getAsString())) {
                    add(count, s);
                    if (s.get("createTime").getAsString().startsWith(prefix)) {
                        add(monthTotals, s);
                        detail.add(s);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("count", count);
                data.add("month", monthTotals);
                data.add("detail", detail);
                return StubServer.ok(data);
            }
        }));

        // queryHelp() -> ArticleListResponse
        server.route("/biz/help", r -> StubServer.ok(store.list("helpArticles")));
    }

    /** The user's place among all users by points, the points they lack to the one above. */
    private static JsonObject ranking(Store store, JsonObject user, int deliveries) {
        int point = user.get("point").getAsInt();
        int place = 1;
        int above = Integer.MAX_VALUE;
        for (JsonElement e : store.list("users")) {
            int other = e.getAsJsonObject().get("point").getAsInt();
            if (other > point) {
                place++;
                above = Math.min(above, other);
            }
        }
        JsonObject ranking = new JsonObject();
        ranking.addProperty("ranking", place);
        ranking.addProperty("userName", user.get("nickName").getAsString());
        ranking.addProperty("headImageUrl", user.get("headImageUrl").getAsString());
        ranking.addProperty("point", point);
        ranking.addProperty("deliveryCount", deliveries);
        ranking.addProperty("disparityPoint", above == Integer.MAX_VALUE ? 0 : above - point);
        return ranking;
    }

    private static List<JsonObject> byUser(JsonArray array, String userId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : array) {
            if (userId.equals(e.getAsJsonObject().get("userId").getAsString())) {
                result.add(e.getAsJsonObject());
            }
        }
        return result;
    }

    private static JsonObject totals() {
        JsonObject totals = new JsonObject();
        totals.addProperty("point", 0);
        totals.addProperty("weight", 0.0);
        return totals;
    }

    private static void add(JsonObject totals, JsonObject shredding) {
        totals.addProperty("point", totals.get("point").getAsInt() + shredding.get("point").getAsInt());
        totals.addProperty("weight", totals.get("weight").getAsDouble() + shredding.get("weight").getAsDouble());
    }

    /** Metres between two points (haversine). */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The update package's bytes: the seed's text repeated to the seed's size. */
    private static byte[] apkBytes(String text, int size) {
        byte[] unit = text.getBytes(StandardCharsets.UTF_8);
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[i] = unit[i % unit.length];
        }
        return bytes;
    }
}
