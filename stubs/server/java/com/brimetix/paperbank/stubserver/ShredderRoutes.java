// Stands in for the app's server: the shredder endpoints (scan, start, weigh, finish, repair and
// delivery detail) of the stand-in server.
package com.brimetix.paperbank.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Machines are the seed's "shredders" (by imei); a start opens an order in "shredOrders" that the
 * polls of the weigh result move on (0 shredding, 1 weighing, 2 weighed); a weighed order credits
 * the user, becomes a delivery record in "shreddedRecords" (paged by month) and adds its
 * kilograms to the user's "shopHalfWeights" (the half-price sale's target).
 * Replies follow ScanResultBean, ActionResponse, UserInfoResponse2 and PointBean2.
 */
final class ShredderRoutes {
    /** How far (metres) a scan's location fix may be from the machine. */
    private static final double MAX_DISTANCE = 1000;

    private ShredderRoutes() {
    }

    static void register(StubServer server, final Store store) {
        // queryDevice(imei, cid, latitude, longitude, userId) -> ScanResultBean: a scan; on a free,
        // working machine it starts shredding for the user.
        server.route("/biz/queryDevice", store.forUser((r, user) -> {
            synchronized (store) {
                JsonObject device = Store.find(store.list("shredders"), "imei", r.get("imei"));
                if (device == null || (r.get("cid") != null && !r.get("cid").equals(string(device, "cid")))) {
                    return StubServer.fail("未找到该设备");
                }
                if (r.get("latitude") == null || r.get("longitude") == null
                        || distance(device, Double.parseDouble(r.get("latitude")), Double.parseDouble(r.get("longitude"))) > MAX_DISTANCE) {
                    return StubServer.fail("您不在设备附近，请到设备旁扫码");
                }
                JsonObject order = activeOrder(store, device);
                String userId = user.get("id").getAsString();
                JsonObject data = device.deepCopy();
                data.remove("weighGrams");
                if (order != null && userId.equals(string(order, "userId"))) {
                    // The user's own running delivery: go on with it.
                    data.addProperty("state", "1");
                    data.addProperty("motorState", 0);
                } else if (order == null && "1".equals(string(device, "state")) && device.get("outageStatus").getAsInt() != 9) {
                    startOrder(store, device, userId);
                }
                return StubServer.ok(data);
            }
        }));

        // shredPaper(orderNo = imei) -> ActionResponse: starts shredding unless it runs already.
        server.route("/socket/shredPaper", r -> {
            synchronized (store) {
                JsonObject device = Store.find(store.list("shredders"), "imei", r.get("orderNo", "imei"));
                if (device == null) {
                    return StubServer.fail("未找到该设备");
                }
                if (activeOrder(store, device) == null) {
                    if (!"1".equals(string(device, "state"))) {
                        return StubServer.fail("该设备" + string(device, "stateName"));
                    }
                    JsonObject user = store.currentUser(r);
                    startOrder(store, device, user == null ? null : user.get("id").getAsString());
                }
                return StubServer.ok(null);
            }
        });

        // finish(orderNo = imei) -> ActionResponse: stops shredding, the machine weighs.
        server.route("/socket/finish", r -> {
            synchronized (store) {
                JsonObject device = Store.find(store.list("shredders"), "imei", r.get("orderNo", "imei"));
                JsonObject order = device == null ? null : activeOrder(store, device);
                if (order == null || order.get("state").getAsInt() != 0) {
                    return StubServer.fail("设备未在碎纸");
                }
                order.addProperty("state", 1);
                return StubServer.ok(null);
            }
        });

        // queryShreddingRecord(recyclingNumber = imei) -> UserInfoResponse2: the machine's latest
        // order; each query of a running one moves it on, and the weighed one is settled.
        server.route("/socket/queryShreddingRecord", r -> {
            synchronized (store) {
                String imei = r.get("recyclingNumber", "imei");
                JsonObject order = null;
                for (JsonElement e : store.list("shredOrders")) {
                    if (e.getAsJsonObject().get("imei").getAsString().equals(imei)) {
                        order = e.getAsJsonObject();
                    }
                }
                if (order == null) {
                    return StubServer.fail("暂无碎纸记录");
                }
                // The machine stops shredding by itself at the second query (no more paper comes)
                // unless finished before; a query while it weighs settles the order.
                if (order.get("state").getAsInt() == 1) {
                    order.addProperty("state", 2);
                    settle(store, order, Store.find(store.list("shredders"), "imei", imei));
                } else if (order.get("state").getAsInt() == 0) {
                    order.addProperty("polls", order.get("polls").getAsInt() + 1);
                    order.addProperty("state", order.get("polls").getAsInt() >= 2 ? 1 : 0);
                }
                return StubServer.ok(order);
            }
        });

        // saveDeviceRepair(imei) -> ActionResponse: files a repair report for the machine.
        server.route("/biz/saveDeviceRepair", r -> {
            synchronized (store) {
                if (Store.find(store.list("shredders"), "imei", r.get("imei")) == null) {
                    return StubServer.fail("未找到该设备");
                }
                JsonObject report = new JsonObject();
                report.addProperty("imei", r.get("imei"));
                report.addProperty("createTime", now("yyyy-MM-dd HH:mm:ss"));
                store.list("deviceRepairs").add(report);
                return StubServer.ok(null);
            }
        });

        // queryShreddedRecords(userId, offset, month "yyyy-M" or "yyyy-MM") -> RecycleRecordBean:
        // ten of the user's deliveries of the month from offset, newest first, with the month's
        // count, weight (g) and points.
        server.route("/biz/queryShreddedRecords", store.forUser((r, user) -> {
            synchronized (store) {
                String month = r.get("month");
                if (month != null && month.matches("\\d{4}-\\d")) {
                    month = month.replace("-", "-0");
                }
                List<JsonObject> found = new ArrayList<>();
                int weight = 0;
                int earnings = 0;
                for (JsonElement e : store.list("shreddedRecords")) {
                    JsonObject rec = e.getAsJsonObject();
                    if (string(user, "id").equals(string(rec, "userId")) && (month == null || string(rec, "createTime").startsWith(month))) {
                        found.add(rec);
                        weight += Integer.parseInt(string(rec, "weight"));
                        earnings += rec.get("totalPoint").getAsInt();
                    }
                }
                found.sort((a, b) -> string(b, "createTime").compareTo(string(a, "createTime")));
                int offset = r.get("offset") == null ? 0 : Integer.parseInt(r.get("offset"));
                JsonArray page = new JsonArray();
                for (int i = offset; i < found.size() && i < offset + 10; i++) {
                    page.add(found.get(i));
                }
                JsonObject data = new JsonObject();
                data.addProperty("count", found.size());
                data.addProperty("weight", weight);
                data.addProperty("earnings", earnings);
                data.add("detail", page);
                return StubServer.ok(data);
            }
        }));

        // queryShreddedDetail(userId, id) -> PointBean2: one of the user's deliveries, weight in kg.
        server.route("/biz/queryShreddedDetail", store.forUser((r, user) -> {
            synchronized (store) {
                JsonObject rec = Store.find(store.list("shreddedRecords"), "id", r.get("id"));
                if (rec == null || !user.get("id").getAsString().equals(string(rec, "userId"))) {
                    return StubServer.fail("未找到该投递记录");
                }
                JsonObject data = rec.deepCopy();
                data.addProperty("weight", Integer.parseInt(string(rec, "weight")) / 1000f);
                data.addProperty("type", Integer.parseInt(string(rec, "type")));
                return StubServer.ok(data);
            }
        }));
    }

    /** The machine's order that is not weighed yet, or null. */
    private static JsonObject activeOrder(Store store, JsonObject device) {
        for (JsonElement e : store.list("shredOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("imei").getAsString().equals(string(device, "imei")) && o.get("state").getAsInt() < 2) {
                return o;
            }
        }
        return null;
    }

    /** Opens a shredding order for the user (null: unknown) and marks the machine busy. */
    private static void startOrder(Store store, JsonObject device, String userId) {
        JsonArray orders = store.list("shredOrders");
        JsonObject order = new JsonObject();
        order.addProperty("id", String.valueOf(orders.size() + 1));
        order.addProperty("imei", string(device, "imei"));
        order.addProperty("userId", userId);
        order.addProperty("communityName", string(device, "communityName"));
        order.addProperty("state", 0);
        order.addProperty("polls", 0);
        orders.add(order);
        device.addProperty("state", "2");
        device.addProperty("stateName", "使用中");
        device.addProperty("motorState", 1);
    }

    /**
     * Weighs the order (the machine's weighGrams), credits the points (1 per 100 g, plus the
     * user's level share of currentProfit %) and records the delivery; the machine is free again.
     */
    private static void settle(Store store, JsonObject order, JsonObject device) {
        int grams = device.get("weighGrams").getAsInt();
        int point = grams / 100;
        JsonObject user = order.get("userId").isJsonNull() ? null : store.userById(string(order, "userId"));
        int levelPoint = user == null ? 0 : Math.round(point * Float.parseFloat(string(user, "currentProfit")) / 100);
        int total = point + levelPoint;
        order.addProperty("weight", grams);
        order.addProperty("point", point);
        order.addProperty("levelPoint", levelPoint);
        order.addProperty("specialPoint", "0");
        order.addProperty("totalPoint", String.valueOf(total));
        device.addProperty("state", "1");
        device.addProperty("stateName", "正常");
        device.addProperty("motorState", 0);
        if (user == null) {
            return;
        }
        order.addProperty("levelName", string(user, "levelName"));
        user.addProperty("point", user.get("point").getAsInt() + total);
        JsonObject rec = new JsonObject();
        rec.addProperty("id", "r" + (store.list("shreddedRecords").size() + 1));
        rec.addProperty("userId", string(user, "id"));
        rec.addProperty("imei", string(device, "imei"));
        rec.addProperty("communityProvince", string(device, "provinceName"));
        rec.addProperty("communityCity", string(device, "cityName"));
        rec.addProperty("communityArea", string(device, "districtName"));
        rec.addProperty("communityName", string(device, "communityName"));
        rec.addProperty("createTime", now("yyyy-MM-dd HH:mm:ss"));
        rec.addProperty("type", "1");
        rec.addProperty("push", 1);
        rec.addProperty("weight", String.valueOf(grams));
        rec.addProperty("point", point);
        rec.addProperty("levelPoint", levelPoint);
        rec.addProperty("specialPoint", 0);
        rec.addProperty("totalPoint", total);
        store.list("shreddedRecords").add(rec);
        if (!store.data.has("shopHalfWeights")) {
            store.data.add("shopHalfWeights", new JsonObject());
        }
        JsonObject weights = store.data.getAsJsonObject("shopHalfWeights");
        String id = string(user, "id");
        weights.addProperty(id, (weights.has(id) ? weights.get(id).getAsFloat() : 0f) + grams / 1000f);
    }

    /** Metres between the machine and a fix (equirectangular; fine at this range). */
    private static double distance(JsonObject device, double lat, double lng) {
        double dLat = Math.toRadians(lat - device.get("latitude").getAsDouble());
        double dLng = Math.toRadians(lng - device.get("longitude").getAsDouble()) * Math.cos(Math.toRadians(lat));
        return 6371000 * Math.sqrt(dLat * dLat + dLng * dLng);
    }

    private static String string(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }
}
