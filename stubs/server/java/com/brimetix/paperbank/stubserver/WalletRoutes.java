// Stands in for the app's server: the wallet, records, coupon, order-record and ranking endpoints
// (/biz/..., /admin/userCouponList) of the stand-in server.
package com.brimetix.paperbank.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Points detail, exchange rate, bound withdrawal accounts, withdrawals (preview, apply,
 * status, monthly records), life-pay top-ups (cards, points check, recharge) and their records,
 * coupons by type, exchange orders by state, community rankings and ranking rewards. Data lives in
 * the seed's arrays "pointRecords", "payAccounts", "withdrawals", "rechargeRecords", "userCoupons",
 * "exchangeOrders", "communities", "communityMembers" and "rankRewards", each record naming its
 * user by "userId", and "rechargeCards" (the same for every user); the rate and the ranking period
 * are in the seed's "wallet" object. Field names follow the beans PointResponse,
 * PointsRecordBean, RangeResponse, AccountListResponse, AppPayBindResult, AlipayResult,
 * WithdrawalResponse, WithdrawResponse2, WithdrawResponse, WithdrawRecordResponse,
 * CouponListResponse, PointCheckResponse, RechargeRecordBean, CouponListBean,
 * ExchangeOrderResponse, CommunityRankingBean, RankingBean and RankingResponse.
 */
final class WalletRoutes {
    private static final int PAGE = 10;
    /** Withdrawal service charge: 5% of the points, at least 10 points, none from 100 yuan on. */
    private static final double FEE_RATE = 0.05;
    private static final int MIN_FEE = 10;
    private static final String[] WITHDRAW_STATES = {"", "审核中", "处理中", "已到账", "已驳回", "提现失败"};

    private WalletRoutes() {
    }

    static void register(StubServer server, final Store store) {
        // The balance (queryUserPoint -> PointResponse) is ShopRoutes' route.

        // queryAppConstant(code) -> RangeResponse; code "2" is the points-to-yuan rate.
        server.route("/biz/queryAppConstant", r -> {
            if (!"2".equals(r.get("code"))) {
                return StubServer.fail("没有该常量");
            }
            JsonObject data = new JsonObject();
            data.addProperty("top", setting(store, "pointsPerYuan"));
            data.addProperty("low", "1");
            return StubServer.ok(data);
        });

        // queryPointDetail(userId, offset, month) -> PointsRecordBean: the month's records, newest
        // first, each carrying the month's income and spending totals.
        server.route("/biz/queryPointDetail", store.forUser((r, user) -> {
            synchronized (store) {
                List<JsonObject> month = ofMonth(mine(store.list("pointRecords"), user), r.get("month"));
                int income = 0;
                int spent = 0;
                for (JsonObject o : month) {
                    int point = o.get("point").getAsInt();
                    if (point >= 0) {
                        income += point;
                    } else {
                        spent -= point;
                    }
                }
                JsonArray page = page(month, r.get("offset"), null);
                for (JsonElement e : page) {
                    e.getAsJsonObject().addProperty("incomePoint", income);
                    e.getAsJsonObject().addProperty("expenditurePoint", spent);
                }
                return StubServer.ok(page);
            }
        }));

        // queryAppPayBindMessage(userId) -> AccountListResponse
        server.route("/biz/queryAppPayBindMessage", store.forUser((r, user) -> {
            synchronized (store) {
                return StubServer.ok(copy(mine(store.list("payAccounts"), user)));
            }
        }));

        // saveyWithdrawMessage(userId, type 1 Alipay / 2 WeChat / 3 bank, name, account,
        // avatarUrl) -> AppPayBindResult: binds the account, replacing one of the same type.
        server.route("/biz/saveyWithdrawMessage", store.forUser((r, user) -> {
            String type = r.get("type");
            if (type == null || !type.matches("[123]") || r.get("name") == null || r.get("account") == null) {
                return StubServer.fail("请填写完整的账号信息");
            }
            synchronized (store) {
                JsonArray accounts = store.list("payAccounts");
                for (JsonObject o : mine(accounts, user)) {
                    if (o.get("type").getAsString().equals(type)) {
                        accounts.remove(o);
                    }
                }
                JsonObject account = new JsonObject();
                account.addProperty("id", nextId(accounts));
                account.addProperty("userId", user.get("id").getAsString());
                account.addProperty("type", Integer.parseInt(type));
                account.addProperty("name", r.get("name"));
                account.addProperty("account", r.get("account"));
                account.addProperty("avatarUrl", r.params.containsKey("avatarUrl") ? r.params.get("avatarUrl") : "");
                accounts.add(account);
            }
            return status("1");
        }));

        // deleteAppPayBind(id, userId) -> AppPayBindResult
        server.route("/biz/deleteAppPayBind", store.forUser((r, user) -> {
            synchronized (store) {
                JsonObject account = null;
                for (JsonObject o : mine(store.list("payAccounts"), user)) {
                    if (o.get("id").getAsString().equals(r.get("id"))) {
                        account = o;
                    }
                }
                if (account == null) {
                    return StubServer.fail("该账号未绑定");
                }
                store.list("payAccounts").remove(account);
            }
            return status("1");
        }));

        // pullUpAlipay(userId) -> AlipayResult: the auth info string handed to Alipay's AuthTask.
        server.route("/biz/pullUpAlipay", store.forUser((r, user) -> {
            JsonObject reply = StubServer.ok(null);
            reply.addProperty("data", "apiname=com.alipay.account.auth&app_name=mc&biz_type=openservice"
                    + "&method=alipay.open.auth.sdk.code.get&scope=kuaijie&target_id=paperbank" + user.get("id").getAsString());
            return reply;
        }));

        // withdrawOk(userId, cardId = points to withdraw) -> WithdrawalResponse: the figures of a
        // withdrawal, nothing is changed yet.
        server.route("/biz/withdrawOk", store.forUser((r, user) -> {
            int points = toInt(r.get("cardId"));
            String refused = refuse(user, points);
            if (refused != null) {
                return StubServer.fail(refused);
            }
            int fee = fee(store, points);
            JsonObject data = new JsonObject();
            data.addProperty("withdrawalPoint", points);
            data.addProperty("serviceChargePoint", fee);
            data.addProperty("serviceCharge", fee > 0 ? FEE_RATE : 0);
            data.addProperty("withdrawalMoney", yuan(store, points - fee));
            return StubServer.ok(data);
        }));

        // withdraw(userId, withDrawWay, name, account, withDrawSum, termId, withDrawPoint) ->
        // WithdrawResponse2: takes the points from the balance and records the withdrawal.
        server.route("/biz/withdraw", store.forUser((r, user) -> {
            synchronized (store) {
                int points = toInt(r.get("withDrawPoint"));
                String refused = refuse(user, points);
                if (refused != null) {
                    return StubServer.fail(refused);
                }
                JsonObject bound = null;
                for (JsonObject o : mine(store.list("payAccounts"), user)) {
                    if (o.get("type").getAsString().equals(r.get("withDrawWay"))
                            && o.get("account").getAsString().equals(r.get("account"))) {
                        bound = o;
                    }
                }
                if (bound == null) {
                    return StubServer.fail("请先绑定提现账号");
                }
                int fee = fee(store, points);
                String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                user.addProperty("point", user.get("point").getAsInt() - points);
                JsonArray withdrawals = store.list("withdrawals");
                JsonObject w = new JsonObject();
                w.addProperty("id", nextId(withdrawals));
                w.addProperty("userId", user.get("id").getAsString());
                w.addProperty("withDrawWay", bound.get("type").getAsInt());
                w.addProperty("account", bound.get("account").getAsString());
                w.addProperty("withDrawPoint", points);
                w.addProperty("serviceChargePoint", fee);
                w.addProperty("withDrawSum", yuan(store, points - fee));
                w.addProperty("withDrawStatus", 1);
                w.addProperty("failReason", "");
                w.addProperty("createTime", now);
                w.addProperty("updateTime", now);
                withdrawals.add(w);
                JsonObject record = new JsonObject();
                record.addProperty("userId", user.get("id").getAsString());
                record.addProperty("category", "积分提现");
                record.addProperty("point", -points);
                record.addProperty("type", 6);
                record.addProperty("createTime", now);
                store.list("pointRecords").add(record);
                JsonObject data = new JsonObject();
                data.addProperty("id", w.get("id").getAsString());
                return StubServer.ok(data);
            }
        }));

        // searchWithdrawStatus(userId, id) -> WithdrawResponse: one withdrawal of the user.
        server.route("/biz/searchWithdrawStatus", store.forUser((r, user) -> {
            synchronized (store) {
                JsonObject w = Store.find(copy(mine(store.list("withdrawals"), user)), "id", r.get("id"));
                return w == null ? StubServer.fail("没有该提现记录") : StubServer.ok(w);
            }
        }));

        // queryWithdraw(userId, version, month) -> WithdrawRecordResponse: the month's withdrawals
        // with their count and the sum paid out.
        server.route("/biz/queryWithdraw", store.forUser((r, user) -> {
            synchronized (store) {
                JsonArray list = new JsonArray();
                double sum = 0;
                for (JsonObject o : ofMonth(mine(store.list("withdrawals"), user), r.get("month"))) {
                    JsonObject item = o.deepCopy();
                    int state = o.get("withDrawStatus").getAsInt();
                    item.addProperty("withDrawStatusName", state < WITHDRAW_STATES.length ? WITHDRAW_STATES[state] : "");
                    list.add(item);
                    sum += o.get("withDrawSum").getAsDouble();
                }
                JsonObject data = new JsonObject();
                data.add("list", list);
                data.addProperty("totalTimes", list.size());
                data.addProperty("totalwithDrawSum", String.format("%.2f", sum));
                return StubServer.ok(data);
            }
        }));

        // queryRechargeRecord(userId, offset, pageSize) -> RechargeRecordBean
        server.route("/biz/rechargeRecord", store.forUser((r, user) -> {
            synchronized (store) {
                return StubServer.ok(page(newestFirst(mine(store.list("rechargeRecords"), user)), r.get("offset"), r.get("pageSize")));
            }
        }));

        // rechargeIndex(userId) -> CouponListResponse: the life-pay top-up cards (cardnum yuan for
        // integral points).
        server.route("/biz/rechargeIndes", r -> {
            synchronized (store) {
                return StubServer.ok(store.list("rechargeCards").deepCopy());
            }
        });

        // rechargeOk(userId, phone, id = card) -> PointCheckResponse: enough 1 when the user's
        // points pay for the card, else 0 and the points missing (needPoint); nothing is changed.
        server.route("/biz/rechargeOk", store.forUser((r, user) -> {
            synchronized (store) {
                JsonObject card = Store.find(store.list("rechargeCards"), "id", r.get("id"));
                if (card == null) {
                    return StubServer.fail("请选择充值金额");
                }
                int missing = card.get("integral").getAsInt() - user.get("point").getAsInt();
                JsonObject data = new JsonObject();
                data.addProperty("enough", missing > 0 ? 0 : 1);
                data.addProperty("needPoint", Math.max(0, missing));
                return StubServer.ok(data);
            }
        }));

        // recharge(userId, phone, id = card) -> BaseResponse: takes the card's points and writes
        // the recharge record that rechargeRecord lists.
        server.route("/biz/recharge", store.forUser((r, user) -> {
            synchronized (store) {
                JsonObject card = Store.find(store.list("rechargeCards"), "id", r.get("id"));
                if (card == null || r.get("phone") == null) {
                    return StubServer.fail(card == null ? "请选择充值金额" : "请输入正确的手机号");
                }
                int points = card.get("integral").getAsInt();
                if (points > user.get("point").getAsInt()) {
                    return StubServer.fail("积分不足");
                }
                Date now = new Date();
                JsonArray records = store.list("rechargeRecords");
                user.addProperty("point", user.get("point").getAsInt() - points);
                JsonObject record = new JsonObject();
                record.addProperty("userId", user.get("id").getAsString());
                record.addProperty("money", String.format("%.2f", card.get("cardnum").getAsDouble()));
                record.addProperty("phone", r.get("phone"));
                record.addProperty("point", points);
                record.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
                record.addProperty("sn", String.format("CZ%s%04d", new SimpleDateFormat("yyyyMMdd").format(now), records.size() + 1));
                records.add(record);
                return StubServer.ok(null);
            }
        }));

        // queryUserCouponList(userId, offset, pageSize, type 1 unused / 2 used / 3 expired) ->
        // CouponListBean
        server.route("/admin/userCouponList", store.forUser((r, user) -> {
            synchronized (store) {
                List<JsonObject> coupons = new ArrayList<>();
                for (JsonObject o : mine(store.list("userCoupons"), user)) {
                    if (o.get("type").getAsString().equals(r.get("type"))) {
                        coupons.add(o);
                    }
                }
                return StubServer.ok(page(coupons, r.get("offset"), r.get("pageSize")));
            }
        }));

        // queryExchangeGift(type, userId, offset) -> ExchangeOrderResponse: type 4 all orders,
        // else the orders in that state (0 unpaid, 1 to ship, 2 shipped).
        server.route("/biz/queryExchangeGift", store.forUser((r, user) -> {
            String type = r.get("type");
            synchronized (store) {
                List<JsonObject> orders = new ArrayList<>();
                for (JsonObject o : newestFirst(mine(store.list("exchangeOrders"), user), "exchangeTime")) {
                    if ("4".equals(type) || o.get("state").getAsString().equals(type)) {
                        orders.add(o);
                    }
                }
                return StubServer.ok(page(orders, r.get("offset"), null));
            }
        }));

        // addShoppCart(orderId, userId) -> AddToCartResponse: puts a cancelled order's goods back
        // into the cart ("shopCart"); a request without orderId goes to the cart's own handler.
        final StubServer.Handler cartAdd = server.handler("/biz/shoppCartAdd");
        server.route("/biz/shoppCartAdd", r -> {
            if (r.get("orderId") == null) {
                return cartAdd == null ? StubServer.fail("没有该商品") : cartAdd.handle(r);
            }
            JsonObject user = store.currentUser(r);
            if (user == null) {
                return StubServer.tokenExpired();
            }
            synchronized (store) {
                JsonObject order = Store.find(copy(mine(store.list("exchangeOrders"), user)), "id", r.get("orderId"));
                if (order == null || !"4".equals(order.get("state").getAsString())) {
                    return StubServer.fail("该订单不能加入购物车");
                }
                // Rows in the shape ShopRoutes keeps its cart: id "cartN", goodsId, num, isChecked.
                JsonArray cart = store.list("shopCart");
                for (JsonElement e : order.getAsJsonArray("list")) {
                    String goodsId = e.getAsJsonObject().get("goodsId").getAsString();
                    JsonObject row = null;
                    for (JsonObject c : mine(cart, user)) {
                        if (c.get("goodsId").getAsString().equals(goodsId)) {
                            row = c;
                        }
                    }
                    if (row == null) {
                        row = new JsonObject();
                        row.addProperty("id", "cart" + (cart.size() + 1));
                        row.addProperty("userId", user.get("id").getAsString());
                        row.addProperty("goodsId", goodsId);
                        row.addProperty("num", 0);
                        row.addProperty("isChecked", 1);
                        cart.add(row);
                    }
                    row.addProperty("num", Math.min(99, row.get("num").getAsInt() + order.get("count").getAsInt()));
                }
                JsonObject data = new JsonObject();
                data.addProperty("totalCount", mine(cart, user).size());
                JsonObject reply = StubServer.ok(data);
                reply.addProperty("message", "已加入购物车");
                return reply;
            }
        });

        // queryCommunityRankingList() -> CommunityRankingBean: the communities by ranking.
        server.route("/biz/queryCommunityRankingList", r -> {
            synchronized (store) {
                JsonObject data = new JsonObject();
                data.add("community", copy(sorted(store.list("communities"), "ranking", true)));
                data.addProperty("startTime", setting(store, "rankStart"));
                data.addProperty("endTime", setting(store, "rankEnd"));
                return StubServer.ok(data);
            }
        });

        // queryCommunityUserRanking(userId, communityId, offset) -> RankingBean: one page of the
        // community's members by points, with the asking user's own place.
        server.route("/biz/queryCommunityUserRanking", store.forUser((r, user) -> {
            synchronized (store) {
                List<JsonObject> members = new ArrayList<>();
                for (JsonElement e : store.list("communityMembers")) {
                    if (e.getAsJsonObject().get("communityId").getAsString().equals(r.get("communityId"))) {
                        members.add(e.getAsJsonObject().deepCopy());
                    }
                }
                members = sorted(members, "point", false);
                JsonObject mine = null;
                for (int i = 0; i < members.size(); i++) {
                    members.get(i).addProperty("ranking", i + 1);
                    if (members.get(i).get("userId").getAsString().equals(user.get("id").getAsString())) {
                        mine = members.get(i);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("community", page(members, r.get("offset"), null));
                data.add("userMessage", mine);
                data.addProperty("startTime", setting(store, "rankStart"));
                data.addProperty("endTime", setting(store, "rankEnd"));
                return StubServer.ok(data);
            }
        }));

        // searchUserUpperRanking(userId, communityId) -> RankingResponse: the user's last-period
        // reward there (receive "1" while it waits to be received).
        server.route("/biz/searchUserUpperRanking", store.forUser((r, user) -> {
            synchronized (store) {
                JsonObject reward = reward(store, user, r.get("communityId"));
                return reward == null ? StubServer.fail("上周没有排名") : StubServer.ok(reward.deepCopy());
            }
        }));

        // receiveRankingReward(userId, communityId) -> BaseResponse: adds the reward's points once.
        server.route("/biz/receiveRankingReward", store.forUser((r, user) -> {
            synchronized (store) {
                JsonObject reward = reward(store, user, r.get("communityId"));
                if (reward == null || !"1".equals(reward.get("receive").getAsString())) {
                    return StubServer.fail("没有可领取的奖励");
                }
                reward.addProperty("receive", "2");
                user.addProperty("point", user.get("point").getAsInt() + reward.get("point").getAsInt());
                return StubServer.ok(null);
            }
        }));
    }

    /** A value of the seed's "wallet" object (pointsPerYuan, rankStart, rankEnd). */
    private static String setting(Store store, String name) {
        synchronized (store) {
            return store.data.getAsJsonObject("wallet").get(name).getAsString();
        }
    }

    private static JsonObject reward(Store store, JsonObject user, String communityId) {
        for (JsonObject o : mine(store.list("rankRewards"), user)) {
            if (o.get("communityId").getAsString().equals(communityId)) {
                return o;
            }
        }
        return null;
    }

    /** Why the user may not withdraw these points, or null. */
    private static String refuse(JsonObject user, int points) {
        if (points <= 0) {
            return "请输入正确的提现金额";
        }
        return points > user.get("point").getAsInt() ? "积分不足" : null;
    }

    private static int fee(Store store, int points) {
        if (points >= 100 * Integer.parseInt(setting(store, "pointsPerYuan"))) {
            return 0;
        }
        return Math.min(points, Math.max(MIN_FEE, (int) Math.round(points * FEE_RATE)));
    }

    private static double yuan(Store store, int points) {
        return points / Double.parseDouble(setting(store, "pointsPerYuan"));
    }

    private static JsonObject status(String status) {
        JsonObject data = new JsonObject();
        data.addProperty("status", status);
        return StubServer.ok(data);
    }

    private static int toInt(String value) {
        try {
            return value == null ? 0 : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The records of the array that belong to the user. */
    private static List<JsonObject> mine(JsonArray array, JsonObject user) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("userId").getAsString().equals(user.get("id").getAsString())) {
                result.add(o);
            }
        }
        return result;
    }

    /** The records created in the month ("2024-3" or "2024-03"), newest first. */
    private static List<JsonObject> ofMonth(List<JsonObject> records, String month) {
        List<JsonObject> result = new ArrayList<>();
        if (month == null || !month.matches("\\d{4}-\\d{1,2}")) {
            return result;
        }
        String prefix = month.length() == 6 ? month.substring(0, 5) + "0" + month.substring(5) : month;
        for (JsonObject o : newestFirst(records)) {
            if (o.get("createTime").getAsString().startsWith(prefix)) {
                result.add(o);
            }
        }
        return result;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> records) {
        return newestFirst(records, "createTime");
    }

    private static List<JsonObject> newestFirst(List<JsonObject> records, String field) {
        List<JsonObject> result = new ArrayList<>(records);
        result.sort((a, b) -> b.get(field).getAsString().compareTo(a.get(field).getAsString()));
        return result;
    }

    private static List<JsonObject> sorted(Iterable<? extends JsonElement> records, String field, boolean ascending) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : records) {
            result.add(e.getAsJsonObject());
        }
        result.sort((a, b) -> ascending ? Double.compare(a.get(field).getAsDouble(), b.get(field).getAsDouble())
                : Double.compare(b.get(field).getAsDouble(), a.get(field).getAsDouble()));
        return result;
    }

    /** Copies of the records from offset on, at most pageSize of them (10 when not given). */
    private static JsonArray page(List<JsonObject> records, String offset, String pageSize) {
        int from = Math.max(0, toInt(offset));
        int size = pageSize == null ? PAGE : Math.max(1, toInt(pageSize));
        JsonArray result = new JsonArray();
        for (int i = from; i < records.size() && i < from + size; i++) {
            result.add(records.get(i).deepCopy());
        }
        return result;
    }

    private static JsonArray copy(List<JsonObject> records) {
        JsonArray result = new JsonArray();
        for (JsonObject o : records) {
            result.add(o.deepCopy());
        }
        return result;
    }

    private static String nextId(JsonArray array) {
        int max = 0;
        for (JsonElement e : array) {
            max = Math.max(max, Integer.parseInt(e.getAsJsonObject().get("id").getAsString()));
        }
        return String.valueOf(max + 1);
    }
}
