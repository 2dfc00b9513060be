// Stands in for the app's server: the points-mall endpoints (/biz/...) of the stand-in server.
package com.brimetix.paperbank.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Mall home, goods lists and detail, cart, order preview and coupons, orders and payment, gift
 * exchange, flash and half-price sales, bargains. Data: the seed's "shopGoods", "shopCategories",
 * "shopHotWords", "shopBanners", "shopPromo", "shopCoupons", "shopPayMethods", "shopBargains",
 * "shopSales" and "shopHalfWeights"; the arrays "shopCart", "shopOrders" and "userBargains" grow
 * with the requests. Points are the user's "point". Goods lists page by offset ("pageNo" or
 * "offset") with "pageSize" (10 when absent).
 */
final class ShopRoutes {
    /** 100 points are one yuan: the money part of an order paid by Alipay or WeChat Pay. */
    private static final double POINTS_PER_YUAN = 100.0;

    private ShopRoutes() {
    }

    static void register(StubServer server, final Store store) {
        server.route("/biz/shoppHome", store.forUser((r, user) -> StubServer.ok(home(store))));

        server.route("/biz/searchGoodslist", store.forUser((r, user) -> StubServer.ok(goodsList(store, r, user))));

        // searchGoodsCat -> HomeCategoryBean: the mall's promotion images.
        server.route("/biz/searchGoodsCat", r -> StubServer.ok(store.data.getAsJsonObject("shopPromo").deepCopy()));

        // searchGoodsClassify -> CategoryResponse2: the goods categories (type 1) as tabs.
        server.route("/biz/searchGoodslassify", r -> {
            JsonArray cats = new JsonArray();
            for (JsonElement e : store.list("shopCategories")) {
                if (e.getAsJsonObject().get("type").getAsInt() == 1) {
                    cats.add(e.getAsJsonObject().deepCopy());
                }
            }
            JsonObject data = new JsonObject();
            data.add("goodsCat", cats);
            return StubServer.ok(data);
        });

        // searchRecommend -> CategoryListBean: the hot search words.
        server.route("/biz/searchRecommend", r -> StubServer.ok(store.list("shopHotWords").deepCopy()));

        server.route("/biz/theme", r -> StubServer.ok(store.data.getAsJsonObject("shopPromo").getAsJsonObject("theme").deepCopy()));

        server.route("/biz/queryUserPoint", store.forUser((r, user) -> {
            JsonObject data = new JsonObject();
            data.addProperty("point", String.valueOf(user.get("point").getAsInt()));
            return StubServer.ok(data);
        }));

        server.route("/biz/searchGoodsdDetail", store.forUser((r, user) -> {
            JsonObject goods = goods(store, r.get("goodsId"));
            if (goods == null) {
                return StubServer.fail("商品不存在");
            }
            JsonObject detail = goods.deepCopy();
            JsonArray imgs = new JsonArray();
            imgs.add(goods.get("original").getAsString());
            detail.add("detailImg", imgs);
            detail.add("goodsDetailImgList", imgs.deepCopy());
            detail.addProperty("totalCount", cartCount(store, user));
            if (promotion(goods)) {
                detail.addProperty("endTime", System.currentTimeMillis() + sale(store, goods).get("endTime").getAsLong());
            }
            JsonObject data = new JsonObject();
            data.add("detail", detail);
            return StubServer.ok(data);
        }));

        // addShoppCart(userId, goodsId, count) -> AddToCartResponse: the user's cart total.
        server.route("/biz/shoppCartAdd", store.forUser((r, user) -> {
            JsonObject goods = goods(store, r.get("goodsId"));
            if (goods == null) {
                return StubServer.fail("商品不存在");
            }
            int count = r.get("count") == null ? 1 : Integer.parseInt(r.get("count"));
            synchronized (store) {
                JsonObject row = null;
                for (JsonObject c : cart(store, user)) {
                    if (c.get("goodsId").getAsString().equals(goods.get("id").getAsString())) {
                        row = c;
                    }
                }
                if (row == null) {
                    row = new JsonObject();
                    row.addProperty("id", "cart" + (store.list("shopCart").size() + 1));
                    row.addProperty("userId", id(user));
                    row.addProperty("goodsId", goods.get("id").getAsString());
                    row.addProperty("num", 0);
                    row.addProperty("isChecked", 1);
                    store.list("shopCart").add(row);
                }
                row.addProperty("num", Math.min(99, row.get("num").getAsInt() + count));
            }
            JsonObject data = new JsonObject();
            data.addProperty("totalCount", cartCount(store, user));
            return StubServer.ok(data);
        }));

        server.route("/biz/shoppCartList", r -> cartReply(store, user(store, r)));

        // updateCartNum(userId, count, shopCartId)
        server.route("/biz/updateCartNum", r -> {
            JsonObject user = user(store, r);
            JsonObject row = user == null ? null : cartRow(store, user, r.get("shopCartId"));
            if (row != null) {
                int count = Integer.parseInt(r.get("count"));
                if (count < 1 || count > 99) {
                    return StubServer.fail("数量须在1到99之间");
                }
                synchronized (store) {
                    row.addProperty("num", count);
                }
            }
            return row == null && user != null ? StubServer.fail("购物车中没有该商品") : cartReply(store, user);
        });

        // updateCartIsChecked(userId, shopCartId, isChecked, type): type 1 one row, 2 every row.
        server.route("/biz/updateCartIsChecked", store.forUser((r, user) -> {
            int checked = "1".equals(r.get("isChecked")) ? 1 : 0;
            boolean all = "2".equals(r.get("type"));
            synchronized (store) {
                for (JsonObject c : cart(store, user)) {
                    if (all || c.get("id").getAsString().equals(r.get("shopCartId"))) {
                        c.addProperty("isChecked", checked);
                    }
                }
            }
            return cartReply(store, user);
        }));

        // cleanShoppCart(userId, shopCartId = "id1,id2")
        server.route("/biz/cleanShoppCart", store.forUser((r, user) -> {
            if (r.get("shopCartId") == null) {
                return StubServer.fail("请选择要删除的商品");
            }
            List<String> ids = Arrays.asList(r.get("shopCartId").split(","));
            synchronized (store) {
                for (JsonObject c : cart(store, user)) {
                    if (ids.contains(c.get("id").getAsString())) {
                        store.list("shopCart").remove(c);
                    }
                }
            }
            return cartReply(store, user);
        }));

        // confirmOrder / editOrder(type 1 goodsId + count, or type 2 the checked cart rows) -> CouponBean
        StubServer.Handler preview = store.forUser((r, user) -> {
            JsonArray lines = orderLines(store, user, r);
            if (lines.size() == 0) {
                return StubServer.fail("没有要结算的商品");
            }
            int total = linesPoints(lines);
            JsonObject coupon = bestCoupon(store, user, total);
            int need = needPoints(total, coupon);
            JsonObject data = new JsonObject();
            data.addProperty("couponId", coupon == null ? "" : coupon.get("couponId").getAsString());
            data.addProperty("discountName", coupon == null ? "暂无可用优惠券" : coupon.get("discountName").getAsString());
            data.addProperty("freightPoint", 0);
            data.addProperty("totalCount", linesCount(lines));
            data.addProperty("needPoint", need);
            data.addProperty("iSenough", user.get("point").getAsInt() >= need ? 1 : 0);
            data.add("list", lines);
            return StubServer.ok(data);
        });
        server.route("/biz/orderOk", preview);
        server.route("/biz/editOrder", preview);

        // searchMaxCoupon(goodsId, count) -> CouponResponse
        server.route("/biz/searchMaxCoupon", store.forUser((r, user) -> {
            int total = linesPoints(orderLines(store, user, r));
            JsonObject coupon = bestCoupon(store, user, total);
            int need = needPoints(total, coupon);
            JsonObject data = new JsonObject();
            data.addProperty("couponId", coupon == null ? "" : coupon.get("couponId").getAsString());
            data.addProperty("discount", coupon == null ? 0 : coupon.get("discount").getAsInt());
            data.addProperty("discountName", coupon == null ? "" : coupon.get("discountName").getAsString());
            data.addProperty("needPoint", String.valueOf(need));
            data.addProperty("iSenough", user.get("point").getAsInt() >= need ? "1" : "0");
            return StubServer.ok(data);
        }));

        // searchUserCoupon(type, goodsId, count, couponId) -> ChooseCouponsBean: the user's
        // unused coupons, available when the order reaches their limit; couponId is checked.
        server.route("/biz/searchUserCoupon", store.forUser((r, user) -> {
            int total = linesPoints(orderLines(store, user, r));
            JsonArray list = new JsonArray();
            for (JsonObject c : coupons(store, user)) {
                JsonObject o = c.deepCopy();
                boolean available = total >= c.get("limit").getAsInt();
                o.addProperty("available", available ? 1 : 0);
                o.addProperty("needPoint", String.valueOf(needPoints(total, available ? c : null)));
                o.addProperty("isChecked", c.get("couponId").getAsString().equals(r.get("couponId")));
                list.add(o);
            }
            return StubServer.ok(list);
        }));

        // createOrder(type, goodsId, count, couponId, address fields) -> OrderBean
        server.route("/biz/createOrder", store.forUser((r, user) -> {
            if (r.get("receiver") == null || r.get("mobile") == null || r.get("address") == null) {
                return StubServer.fail("请填写收货地址");
            }
            JsonArray lines = orderLines(store, user, r);
            if (lines.size() == 0) {
                return StubServer.fail("没有要结算的商品");
            }
            int total = linesPoints(lines);
            JsonObject coupon = null;
            if (r.get("couponId") != null) {
                for (JsonObject c : coupons(store, user)) {
                    coupon = c.get("couponId").getAsString().equals(r.get("couponId")) ? c : coupon;
                }
                if (coupon == null || total < coupon.get("limit").getAsInt()) {
                    return StubServer.fail("优惠券不可用");
                }
            }
            int need = needPoints(total, coupon);
            if (user.get("point").getAsInt() < need) {
                return StubServer.fail("积分不足");
            }
            JsonObject order = new JsonObject();
            synchronized (store) {
                int n = store.list("shopOrders").size() + 1;
                order.addProperty("id", "order" + n);
                order.addProperty("sn", "SN" + (100000 + n));
                order.addProperty("userId", id(user));
                order.addProperty("orderAmount", need / POINTS_PER_YUAN);
                order.addProperty("activityIntegral", need);
                order.addProperty("count", linesCount(lines));
                order.addProperty("payStatus", 0);
                order.addProperty("state", "0");
                for (String f : new String[]{"receiver", "mobile", "address", "provinceName", "provinceCode", "cityName",
                        "cityCode", "districtName", "districtCode", "communityCode", "remarks"}) {
                    order.addProperty(f, r.get(f) == null ? "" : r.get(f));
                }
                order.add("goods", lines);
                if (coupon != null) {
                    coupon.addProperty("used", true);
                    order.addProperty("couponId", coupon.get("couponId").getAsString());
                }
                store.list("shopOrders").add(order);
                if ("2".equals(r.get("type"))) {
                    for (JsonObject c : cart(store, user)) {
                        if (c.get("isChecked").getAsInt() == 1) {
                            store.list("shopCart").remove(c);
                        }
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.add("order", order.deepCopy());
            data.add("paymentMethod", store.list("shopPayMethods").deepCopy());
            return StubServer.ok(data);
        }));

        server.route("/biz/payMethod", r -> StubServer.ok(store.list("shopPayMethods").deepCopy()));

        // pay(orderId, userId, paymentWay 1 points / 2 Alipay / 3 WeChat Pay) -> CategoryResponse
        server.route("/biz/pay", store.forUser((r, user) -> {
            JsonObject order = Store.find(store.list("shopOrders"), "id", r.get("orderId"));
            if (order == null || !order.get("userId").getAsString().equals(id(user))) {
                return StubServer.fail("订单不存在");
            }
            if (order.get("payStatus").getAsInt() == 1) {
                return StubServer.fail("订单已支付");
            }
            String way = r.get("paymentWay");
            JsonObject data = new JsonObject();
            JsonObject sign = new JsonObject();
            if ("1".equals(way)) {
                synchronized (store) {
                    int need = order.get("activityIntegral").getAsInt();
                    if (user.get("point").getAsInt() < need) {
                        return StubServer.fail("积分不足");
                    }
                    user.addProperty("point", user.get("point").getAsInt() - need);
                    order.addProperty("payStatus", 1);
                    order.addProperty("state", "1");
                }
                data.addProperty("payType", 1);
            } else if ("2".equals(way)) {
                data.addProperty("payType", 2);
                // The Alipay app SDK expects an order string that carries the app's parameters and
                // a signature made with the merchant's key. This stub sends only the trade number
                // and amount, unsigned.
                sign.addProperty("sign", "out_trade_no=" + order.get("sn").getAsString() + "&total_amount=" + order.get("orderAmount").getAsString());
            } else if ("3".equals(way)) {
                data.addProperty("payType", 3);
                // WeChat Pay's app call needs a prepayid issued by WeChat's order API and a sign
                // computed over these fields with the merchant key. This stub fills them with
                // fixed text, the order's own sn and id, and the current time.
                sign.addProperty("appid", "wxstandin");
                sign.addProperty("partnerid", "1900000000");
                sign.addProperty("prepayid", "wx" + order.get("sn").getAsString());
                sign.addProperty("package", "Sign=WXPay");
                sign.addProperty("noncestr", order.get("id").getAsString());
                sign.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                sign.addProperty("sign", order.get("sn").getAsString());
            } else {
                return StubServer.fail("请选择支付方式");
            }
            data.add("paySign", sign);
            return StubServer.ok(data);
        }));

        // exchange(giftId, userId, address fields) -> OrderResponse: the gift for its points.
        server.route("/biz/exchange", store.forUser((r, user) -> {
            JsonObject goods = goods(store, r.get("giftId"));
            if (goods == null) {
                return StubServer.fail("礼品不存在");
            }
            if (r.get("receiver") == null || r.get("mobile") == null || r.get("address") == null) {
                return StubServer.fail("请填写收货地址");
            }
            int need = goods.get("integral").getAsInt();
            synchronized (store) {
                if (user.get("point").getAsInt() < need) {
                    return StubServer.fail("积分不足");
                }
                user.addProperty("point", user.get("point").getAsInt() - need);
                JsonObject order = new JsonObject();
                order.addProperty("id", "order" + (store.list("shopOrders").size() + 1));
                order.addProperty("userId", id(user));
                order.addProperty("giftId", goods.get("id").getAsString());
                order.addProperty("activityIntegral", need);
                order.addProperty("receiver", r.get("receiver"));
                order.addProperty("mobile", r.get("mobile"));
                order.addProperty("address", r.get("address"));
                order.addProperty("payStatus", 1);
                store.list("shopOrders").add(order);
            }
            return StubServer.ok(new JsonObject());
        }));

        // searchBargainGoodsList(userId, offset, pageSize) -> BargainResponse
        server.route("/biz/searchBargainGoodsList", store.forUser((r, user) -> {
            List<JsonObject> offers = new ArrayList<>();
            for (JsonElement e : store.list("shopBargains")) {
                offers.add(e.getAsJsonObject());
            }
            JsonArray mine = new JsonArray();
            for (JsonElement e : store.list("userBargains")) {
                if (e.getAsJsonObject().get("userId").getAsString().equals(id(user))) {
                    mine.add(e.getAsJsonObject().deepCopy());
                }
            }
            JsonObject data = new JsonObject();
            data.add("bargainModes", page(offers, r));
            data.add("userBargainModes", mine);
            return StubServer.ok(data);
        }));

        // bargain(userId, id = bargainingId): starts the user's bargain on that offer.
        server.route("/biz/bargain", store.forUser((r, user) -> {
            JsonObject offer = Store.find(store.list("shopBargains"), "bargainingId", r.get("id"));
            if (offer == null) {
                return StubServer.fail("砍价活动不存在");
            }
            synchronized (store) {
                for (JsonElement e : store.list("userBargains")) {
                    JsonObject b = e.getAsJsonObject();
                    if (b.get("userId").getAsString().equals(id(user)) && b.get("bargainingId").getAsString().equals(r.get("id"))) {
                        return StubServer.fail("您已经在砍这件商品了");
                    }
                }
                JsonObject mine = offer.deepCopy();
                mine.addProperty("userBargainId", "ub" + (store.list("userBargains").size() + 1));
                mine.addProperty("userId", id(user));
                mine.addProperty("presentPrice", offer.get("originalPrice").getAsString());
                mine.addProperty("bargainCount", "0");
                mine.addProperty("status", "0");
                // A bargain runs a day from its start; the app reads endTime as epoch milliseconds.
                mine.addProperty("endTime", String.valueOf(System.currentTimeMillis() + 24 * 3600 * 1000L));
                store.list("userBargains").add(mine);
            }
            return StubServer.ok(null);
        }));

        // fetchFrancoGoods(userId, id = userBargainId): claims the goods once bargained to zero.
        server.route("/biz/francoGoods", store.forUser((r, user) -> {
            JsonObject mine = Store.find(store.list("userBargains"), "userBargainId", r.get("id"));
            if (mine == null || !mine.get("userId").getAsString().equals(id(user))) {
                return StubServer.fail("砍价不存在");
            }
            if (Double.parseDouble(mine.get("presentPrice").getAsString()) > 0) {
                return StubServer.fail("还差" + mine.get("presentPrice").getAsString() + "元，继续邀请好友砍价吧");
            }
            synchronized (store) {
                mine.addProperty("status", "2");
            }
            JsonObject reply = StubServer.ok(null);
            reply.addProperty("message", "领取成功");
            return reply;
        }));
    }

    private static JsonObject user(Store store, Request r) {
        return store.currentUser(r);
    }

    private static String id(JsonObject user) {
        return user.get("id").getAsString();
    }

    private static JsonObject goods(Store store, String id) {
        return id == null ? null : Store.find(store.list("shopGoods"), "id", id);
    }

    /** Flash-sale (activityType 0) and half-price (7) goods. */
    private static boolean promotion(JsonObject goods) {
        int type = goods.get("activityType").getAsInt();
        return type == 0 || type == 7;
    }

    /** The sale settings of activity type "0" or "7" (img, endTime as milliseconds left, ...). */
    private static JsonObject sale(Store store, JsonObject goods) {
        return store.data.getAsJsonObject("shopSales").getAsJsonObject(goods.get("activityType").getAsString());
    }

    /** The price a goods costs now: the promotion price for sale goods, else its points. */
    private static int price(JsonObject goods) {
        return promotion(goods) ? goods.get("promotionPrice").getAsInt() : goods.get("integral").getAsInt();
    }

    private static int id(JsonObject goods, String prefix) {
        return Integer.parseInt(goods.get("id").getAsString().substring(prefix.length()));
    }

    private static JsonArray page(List<JsonObject> items, Request r) {
        String offset = r.get("pageNo", "offset");
        String size = r.get("pageSize");
        int from = offset == null ? 0 : Integer.parseInt(offset);
        int to = Math.min(items.size(), from + (size == null ? 10 : Integer.parseInt(size)));
        JsonArray page = new JsonArray();
        for (int i = from; i < to; i++) {
            page.add(items.get(i).deepCopy());
        }
        return page;
    }

    /**
     * activityType "0" flash sale, "7" half-price sale (with the user's isBuy gate), "5" the other
     * goods by sales, "8" the other goods newest first, anything else the other goods; then catId,
     * goodsName (a part of the name), price order sort (1 up, 2 down) or salesVolumeSort.
     */
    private static JsonObject goodsList(Store store, Request r, JsonObject user) {
        String type = r.get("activityType") == null ? "4" : r.get("activityType");
        boolean sale = "0".equals(type) || "7".equals(type);
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : store.list("shopGoods")) {
            JsonObject g = e.getAsJsonObject();
            boolean match = sale ? g.get("activityType").getAsString().equals(type) : !promotion(g);
            if (match && r.get("catId") != null && !"0".equals(r.get("catId"))) {
                match = g.get("catId").getAsString().equals(r.get("catId"));
            }
            if (match && r.get("goodsName") != null) {
                match = g.get("goodsName").getAsString().contains(r.get("goodsName"));
            }
            if (match) {
                items.add(g);
            }
        }
        if ("5".equals(type)) {
            items.sort(Comparator.comparingInt((JsonObject g) -> g.get("sales").getAsInt()).reversed());
        } else if ("8".equals(type)) {
            items.sort(Comparator.comparingInt((JsonObject g) -> id(g, "g")).reversed());
        }
        if (r.get("sort") != null) {
            Comparator<JsonObject> byPrice = Comparator.comparingInt(ShopRoutes::price);
            items.sort("2".equals(r.get("sort")) ? byPrice.reversed() : byPrice);
        } else if (r.get("salesVolumeSort") != null) {
            Comparator<JsonObject> bySales = Comparator.comparingInt(g -> g.get("sales").getAsInt());
            items.sort("2".equals(r.get("salesVolumeSort")) ? bySales.reversed() : bySales);
        }
        JsonObject data = new JsonObject();
        JsonArray list = page(items, r);
        if (sale) {
            JsonObject settings = store.data.getAsJsonObject("shopSales").getAsJsonObject(type);
            data.addProperty("img", settings.get("img").getAsString());
            data.addProperty("endTime", settings.get("endTime").getAsLong());
        }
        if ("7".equals(type)) {
            // isBuy: "2" bought a half-price goods already, "1" delivered enough paper, "3" not yet.
            JsonObject settings = store.data.getAsJsonObject("shopSales").getAsJsonObject("7");
            JsonObject weights = store.data.getAsJsonObject("shopHalfWeights");
            float weight = weights.has(id(user)) ? weights.get(id(user)).getAsFloat() : 0f;
            float total = settings.get("totalWeight").getAsFloat();
            boolean bought = false;
            for (JsonElement e : store.list("shopOrders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("userId").getAsString().equals(id(user)) && o.has("goods")) {
                    for (JsonElement l : o.getAsJsonArray("goods")) {
                        JsonObject g = goods(store, l.getAsJsonObject().get("goodsId").getAsString());
                        bought |= g != null && g.get("activityType").getAsInt() == 7;
                    }
                }
            }
            data.addProperty("isBuy", bought ? "2" : weight >= total ? "1" : "3");
            data.addProperty("totalWeight", total);
            data.addProperty("weight", weight);
            data.addProperty("needWeight", Math.max(0f, total - weight));
            for (JsonElement e : list) {
                e.getAsJsonObject().addProperty("isBuy", bought ? 2 : 1);
            }
        }
        data.add("goodsList", list);
        return data;
    }

    private static JsonObject home(Store store) {
        JsonObject data = new JsonObject();
        data.add("goodsCat", store.list("shopCategories").deepCopy());
        data.add("appNews", store.list("shopBanners").deepCopy());
        List<JsonObject> flash = new ArrayList<>();
        List<JsonObject> half = new ArrayList<>();
        List<JsonObject> other = new ArrayList<>();
        for (JsonElement e : store.list("shopGoods")) {
            JsonObject g = e.getAsJsonObject();
            int type = g.get("activityType").getAsInt();
            (type == 0 ? flash : type == 7 ? half : other).add(g);
        }
        JsonObject sales = store.data.getAsJsonObject("shopSales");
        data.add("seckill", imgModule(flash, title("今日秒杀", ""), sales.getAsJsonObject("0").get("endTime").getAsLong()));
        data.add("discount", imgModule(half, title("半价疯抢", sales.getAsJsonObject("7").get("img").getAsString()), 0));
        other.sort(Comparator.comparingInt((JsonObject g) -> g.get("sales").getAsInt()).reversed());
        data.add("hotSale", goodsModule(other, title("热销排行", "大家都在换")));
        other.sort(Comparator.comparingInt((JsonObject g) -> id(g, "g")).reversed());
        data.add("newGoods", goodsModule(other, title("每日新品", "新鲜上架")));
        return data;
    }

    private static JsonObject title(String title, String subTitle) {
        JsonObject t = new JsonObject();
        t.addProperty("title", title);
        t.addProperty("subTitle", subTitle);
        return t;
    }

    /** Two images (or fewer), the title and the time left, for seckill and discount. */
    private static JsonObject imgModule(List<JsonObject> goods, JsonObject title, long endTime) {
        JsonObject m = new JsonObject();
        JsonArray imgs = new JsonArray();
        for (int i = 0; i < Math.min(2, goods.size()); i++) {
            imgs.add(goods.get(i).get("original").getAsString());
        }
        m.add("imgs", imgs);
        m.add("title", title);
        m.addProperty("endTime", endTime);
        return m;
    }

    /** The first two goods as image and points, for hot sale and new goods. */
    private static JsonObject goodsModule(List<JsonObject> goods, JsonObject title) {
        JsonObject m = new JsonObject();
        JsonArray imgs = new JsonArray();
        for (int i = 0; i < Math.min(2, goods.size()); i++) {
            JsonObject img = new JsonObject();
            img.addProperty("img", goods.get(i).get("original").getAsString());
            img.addProperty("point", goods.get(i).get("integral").getAsInt());
            imgs.add(img);
        }
        m.add("imgs", imgs);
        m.add("title", title);
        return m;
    }

    private static List<JsonObject> cart(Store store, JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.list("shopCart")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(id(user))) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    private static JsonObject cartRow(Store store, JsonObject user, String id) {
        for (JsonObject c : cart(store, user)) {
            if (c.get("id").getAsString().equals(id)) {
                return c;
            }
        }
        return null;
    }

    private static int cartCount(Store store, JsonObject user) {
        int count = 0;
        for (JsonObject c : cart(store, user)) {
            count += c.get("num").getAsInt();
        }
        return count;
    }

    /** ShopCarListBean: the rows with their goods, and the count and points of the checked rows. */
    private static JsonObject cartReply(Store store, JsonObject user) {
        if (user == null) {
            return StubServer.tokenExpired();
        }
        JsonArray list = new JsonArray();
        int count = 0;
        int points = 0;
        for (JsonObject c : cart(store, user)) {
            JsonObject g = goods(store, c.get("goodsId").getAsString());
            JsonObject row = c.deepCopy();
            row.addProperty("goodsName", g.get("goodsName").getAsString());
            row.addProperty("goodsImg", g.get("original").getAsString());
            row.addProperty("price", price(g));
            row.addProperty("activityType", g.get("activityType").getAsInt());
            list.add(row);
            if (c.get("isChecked").getAsInt() == 1) {
                count += c.get("num").getAsInt();
                points += price(g) * c.get("num").getAsInt();
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("totalCount", count);
        data.addProperty("totalPrice", points);
        data.addProperty("totalMoney", String.format("%.2f", points / POINTS_PER_YUAN));
        return StubServer.ok(data);
    }

    /** The goods of an order: type "2" the checked cart rows, else count pieces of goodsId. */
    private static JsonArray orderLines(Store store, JsonObject user, Request r) {
        JsonArray lines = new JsonArray();
        if ("2".equals(r.get("type"))) {
            for (JsonObject c : cart(store, user)) {
                if (c.get("isChecked").getAsInt() == 1) {
                    lines.add(line(goods(store, c.get("goodsId").getAsString()), c.get("num").getAsInt()));
                }
            }
        } else {
            JsonObject g = goods(store, r.get("goodsId"));
            if (g != null) {
                lines.add(line(g, r.get("count") == null ? 1 : Integer.parseInt(r.get("count"))));
            }
        }
        return lines;
    }

    private static JsonObject line(JsonObject goods, int num) {
        JsonObject line = new JsonObject();
        line.addProperty("goodsId", goods.get("id").getAsString());
        line.addProperty("goodsName", goods.get("goodsName").getAsString());
        line.addProperty("goodsImg", goods.get("original").getAsString());
        line.addProperty("price", price(goods));
        line.addProperty("num", num);
        return line;
    }

    private static int linesPoints(JsonArray lines) {
        int total = 0;
        for (JsonElement e : lines) {
            total += e.getAsJsonObject().get("price").getAsInt() * e.getAsJsonObject().get("num").getAsInt();
        }
        return total;
    }

    private static int linesCount(JsonArray lines) {
        int count = 0;
        for (JsonElement e : lines) {
            count += e.getAsJsonObject().get("num").getAsInt();
        }
        return count;
    }

    /** The user's unused coupons. */
    private static List<JsonObject> coupons(Store store, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.list("shopCoupons")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("userId").getAsString().equals(id(user)) && !(c.has("used") && c.get("used").getAsBoolean())) {
                list.add(c);
            }
        }
        return list;
    }

    /** The unused coupon with the largest discount whose limit the order reaches, or null. */
    private static JsonObject bestCoupon(Store store, JsonObject user, int total) {
        JsonObject best = null;
        for (JsonObject c : coupons(store, user)) {
            if (total >= c.get("limit").getAsInt() && (best == null || c.get("discount").getAsInt() > best.get("discount").getAsInt())) {
                best = c;
            }
        }
        return best;
    }

    private static int needPoints(int total, JsonObject coupon) {
        return Math.max(0, total - (coupon == null ? 0 : coupon.get("discount").getAsInt()));
    }
}
