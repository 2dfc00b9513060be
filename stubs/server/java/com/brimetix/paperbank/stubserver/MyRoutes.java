// Stands in for the app's server: the "my" endpoints (news, avatar, addresses, regions, badges,
// message center, points spending) of the stand-in server.
package com.brimetix.paperbank.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;

/**
 * Reply data follows the app's beans: BannerResponse, UploadImageResult, AddressListBean,
 * RegionListResponse, CommunityByCodeBean, BadgeListResponse, ShredResponse and
 * PointRecordResponse. Seed keys: "news", "addresses", "regions", "districtCommunities", "badges",
 * "userBadges", "messageCenter", "consumeRecords".
 */
final class MyRoutes {
    /** The address fields the app sends on insert and update. */
    private static final String[] ADDRESS = {"receiver", "mobile", "provinceName", "provinceCode", "cityName",
            "cityCode", "areaName", "areaCode", "detailAddress", "communityName", "communityCode"};
    /** Records a list request answers at once (the app pages by offsets of ten). */
    private static final int PAGE = 10;

    private MyRoutes() {
    }

    static void register(StubServer server, final Store store) {
        // queryNews(type?, userId?) -> BannerResponse: the news of that type, all when none is given
        server.route("/biz/queryNews", r -> {
            synchronized (store) {
                return StubServer.ok(select(store.list("news"), "type", r.get("type")));
            }
        });

        // uploadImage(userId, fileName, image = Base64) -> UploadImageResult; the avatar changes to
        // the uploaded picture, served at its URL
        server.route("/admin/uploadImage", store.forUser((r, user) -> {
            String fileName = r.get("fileName");
            String image = r.get("image");
            if (fileName == null || image == null) {
                return StubServer.fail("请选择图片");
            }
            try {
                if (Base64.getDecoder().decode(image).length == 0) {
                    return StubServer.fail("图片为空");
                }
            } catch (IllegalArgumentException e) {
                return StubServer.fail("图片格式错误");
            }
            String path = "/upload/" + user.get("id").getAsString() + "/" + fileName;
            server.file(path, Base64.getDecoder().decode(image));
            synchronized (store) {
                user.addProperty("headImageUrl", "http://" + r.header("Host") + path);
            }
            return StubServer.ok(null);
        }));

        // queryAddress(userId) -> AddressListBean
        server.route("/admin/queryAddress", store.forUser((r, user) -> {
            synchronized (store) {
                return StubServer.ok(select(store.list("addresses"), "userId", user.get("id").getAsString()));
            }
        }));

        // insertAddress(the ADDRESS fields, userId) -> ActionResponse
        server.route("/admin/insertAddress", store.forUser((r, user) -> {
            if (r.get("receiver") == null || r.get("mobile") == null || r.get("detailAddress") == null) {
                return StubServer.fail("请填写完整的地址");
            }
            synchronized (store) {
                JsonObject address = new JsonObject();
                address.addProperty("id", nextId(store.list("addresses")));
                address.addProperty("userId", user.get("id").getAsString());
                address.addProperty("state", 0);
                address.addProperty("createTime", now());
                address.addProperty("updateTime", now());
                copy(r, address);
                store.list("addresses").add(address);
                return StubServer.ok(null);
            }
        }));

        // updateAddress(id and the ADDRESS fields) -> ActionResponse
        server.route("/admin/updateAddress", r -> {
            synchronized (store) {
                JsonObject address = r.get("id") == null ? null : Store.find(store.list("addresses"), "id", r.get("id"));
                if (address == null) {
                    return StubServer.fail("地址不存在");
                }
                copy(r, address);
                address.addProperty("updateTime", now());
                return StubServer.ok(null);
            }
        });

        // deleteAddress(id) -> ActionResponse
        server.route("/admin/deleteAddress", r -> {
            synchronized (store) {
                JsonObject address = r.get("id") == null ? null : Store.find(store.list("addresses"), "id", r.get("id"));
                if (address == null) {
                    return StubServer.fail("地址不存在");
                }
                store.list("addresses").remove(address);
                return StubServer.ok(null);
            }
        });

        // queryArea(cityCode = the parent's adcode, "0000" for the provinces) -> RegionListResponse
        server.route("/admin/queryArea", r -> {
            if (r.get("cityCode") == null) {
                return StubServer.fail("请选择地区");
            }
            synchronized (store) {
                return StubServer.ok(selectWithout(store.list("regions"), "parent", r.get("cityCode")));
            }
        });

        // searchCommunityByCode(areaCode) -> CommunityByCodeBean
        server.route("/biz/searchCommunityByCode", r -> {
            if (r.get("areaCode") == null) {
                return StubServer.fail("请先选择所在地区");
            }
            synchronized (store) {
                return StubServer.ok(selectWithout(store.list("districtCommunities"), "areaCode", r.get("areaCode")));
            }
        });

        // searchUserBadge(userId) -> BadgeListResponse: badgeStatus 1 not earned, 2 earned and
        // not yet received (receiveType 2), 3 received (receiveType 1, receiveTime)
        server.route("/admin/searchUserBadge", store.forUser((r, user) -> {
            synchronized (store) {
                JsonArray badges = new JsonArray();
                for (JsonElement e : store.list("badges")) {
                    JsonObject badge = e.getAsJsonObject().deepCopy();
                    JsonObject own = userBadge(store, user, badge.get("id").getAsString());
                    boolean received = own != null && own.has("receiveTime");
                    badge.addProperty("badgeStatus", own == null ? 1 : received ? 3 : 2);
                    badge.addProperty("receiveType", own == null ? 0 : received ? 1 : 2);
                    if (received) {
                        badge.add("receiveTime", own.get("receiveTime"));
                    }
                    badges.add(badge);
                }
                return StubServer.ok(badges);
            }
        }));

        // receiveBadge(userId, badgeId) -> BaseResponse; a points reward (rewardType 1) is added
        server.route("/admin/receiveBadge", store.forUser((r, user) -> {
            synchronized (store) {
                String badgeId = r.get("badgeId");
                JsonObject badge = badgeId == null ? null : Store.find(store.list("badges"), "id", badgeId);
                JsonObject own = badge == null ? null : userBadge(store, user, badgeId);
                if (own == null) {
                    return StubServer.fail("尚未获得该徽章");
                }
                if (own.has("receiveTime")) {
                    return StubServer.fail("该徽章已领取");
                }
                own.addProperty("receiveTime", now());
                if (badge.get("rewardType").getAsInt() == 1) {
                    user.addProperty("point", user.get("point").getAsInt() + badge.get("rewardValue").getAsInt());
                }
                return StubServer.ok(null);
            }
        }));

        // queryMessageCenter() -> ShredResponse: the hub's summary lines
        server.route("/biz/queryMessageCenter", r -> {
            synchronized (store) {
                return StubServer.ok(store.data.getAsJsonObject("messageCenter").deepCopy());
            }
        });

        // queryPointExpenseCalendar(userId, offset, month?) -> PointRecordResponse: ten records
        // from the offset, newest first
        server.route("/biz/queryPointExpenseCalendar", store.forUser((r, user) -> {
            synchronized (store) {
                return StubServer.ok(page(mine(store.list("consumeRecords"), user, r.get("month")), r.get("offset")));
            }
        }));
    }

    /** Copies of the records whose field has the value (all records when the value is null). */
    /** The records of select(array, field, value) without that field. */
    private static JsonArray selectWithout(JsonArray array, String field, String value) {
        JsonArray result = select(array, field, value);
        for (JsonElement e : result) {
            e.getAsJsonObject().remove(field);
        }
        return result;
    }

    private static JsonArray select(JsonArray array, String field, String value) {
        JsonArray result = new JsonArray();
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            if (value == null || (o.has(field) && o.get(field).getAsString().equals(value))) {
                result.add(o.deepCopy());
            }
        }
        return result;
    }

    /** The user's records (of the month "yyyy-MM" when given), newest first. */
    private static JsonArray mine(JsonArray array, JsonObject user, String month) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : select(array, "userId", user.get("id").getAsString())) {
            JsonObject o = e.getAsJsonObject();
            o.remove("userId");
            if (month == null || o.get("time").getAsString().startsWith(month)) {
                list.add(o);
            }
        }
        list.sort((a, b) -> b.get("time").getAsString().compareTo(a.get("time").getAsString()));
        JsonArray result = new JsonArray();
        list.forEach(result::add);
        return result;
    }

    /** The PAGE records from the offset (a record index, not a page number). */
    private static JsonArray page(JsonArray records, String offset) {
        int from = offset == null ? 0 : Integer.parseInt(offset);
        JsonArray result = new JsonArray();
        for (int i = from; i < records.size() && i < from + PAGE; i++) {
            result.add(records.get(i));
        }
        return result;
    }

    private static JsonObject userBadge(Store store, JsonObject user, String badgeId) {
        for (JsonElement e : store.list("userBadges")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("userId").getAsString().equals(user.get("id").getAsString()) && o.get("badgeId").getAsString().equals(badgeId)) {
                return o;
            }
        }
        return null;
    }

    private static void copy(Request r, JsonObject address) {
        for (String field : ADDRESS) {
            if (r.params.containsKey(field)) {
                address.addProperty(field, r.params.get(field));
            }
        }
    }

    private static String nextId(JsonArray array) {
        int max = 0;
        for (JsonElement e : array) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        }
        return String.valueOf(max + 1);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
