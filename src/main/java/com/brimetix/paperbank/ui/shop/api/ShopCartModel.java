package com.brimetix.paperbank.ui.shop.api;

import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.request.BannerRequest;
import com.brimetix.paperbank.request.RequestParams;

import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.Map;

/**
 * Order confirmation. The int handed to the listener tells which request answered: 0 address
 * list, 1 exchange result, 2 best coupon, 3 coupon list, 4 order preview, 5 created order, 6
 * edited order. The map calls send the caller's fields plus the user id.
 */
public class ShopCartModel extends ShopModel {
    public ShopCartModel(LifecycleTransformer lifecycleProvider) {
        super(lifecycleProvider, true);
    }

    /**
     * Code 0: the user's delivery addresses.
     */
    public void loadAddresses(ItemListener itemListener) {
        send(ApiClient.getInstance().queryAddress(new BannerRequest(userId()).build()), 0, itemListener);
    }

    /**
     * Code 1: exchanges the order's goods for points.
     */
    public void exchangeGoods(ItemListener itemListener, Map<String, Object> params) {
        send(ApiClient.getInstance().exchange(withUser(params)), 1, itemListener);
    }

    /**
     * Code 2: the best coupon for count pieces of the goods.
     */
    public void loadBestCoupon(String goodsId, int count, ItemListener itemListener) {
        RequestParams params = new RequestParams()
                .add("userId", userId())
                .add("goodsId", goodsId)
                .add("count", String.valueOf(count));
        send(ApiClient.getInstance().searchMaxCoupon(params), 2, itemListener);
    }

    /**
     * Code 3: the coupons for one goods bought from its detail page (type "1").
     */
    public void loadGoodsCoupons(String goodsId, int count, String couponId, String communityCode, ItemListener itemListener) {
        RequestParams params = new RequestParams()
                .add("userId", userId())
                .add("type", "1")
                .add("goodsId", goodsId)
                .add("count", String.valueOf(count))
                .add("couponId", couponId)
                .add("communityCode", communityCode);
        send(ApiClient.getInstance().searchUserCoupon(params), 3, itemListener);
    }

    /**
     * Code 3: the coupons for the checked cart goods (type "2").
     */
    public void loadCartCoupons(String couponId, String communityCode, ItemListener itemListener) {
        RequestParams params = new RequestParams()
                .add("userId", userId())
                .add("type", "2")
                .add("couponId", couponId)
                .add("communityCode", communityCode);
        send(ApiClient.getInstance().searchUserCoupon(params), 3, itemListener);
    }

    /**
     * Code 4: the order preview (goods, freight, points needed, default coupon).
     */
    public void loadOrderSummary(Map<String, Object> params, ItemListener itemListener) {
        send(ApiClient.getInstance().confirmOrder(withUser(params)), 4, itemListener);
    }

    /**
     * Code 5: creates the order, which is then paid.
     */
    public void createOrder(Map<String, Object> params, ItemListener itemListener) {
        send(ApiClient.getInstance().createOrder(withUser(params)), 5, itemListener);
    }

    /**
     * Code 6: the preview again after a goods count changed.
     */
    public void editOrder(Map<String, Object> params, ItemListener itemListener) {
        send(ApiClient.getInstance().editOrder(withUser(params)), 6, itemListener);
    }
}
