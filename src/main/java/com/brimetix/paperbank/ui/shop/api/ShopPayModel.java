package com.brimetix.paperbank.ui.shop.api;

import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.request.RequestParams;
import com.brimetix.paperbank.request.UserInfoRequest;
import com.brimetix.paperbank.request.UserPointsRequest;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * Goods detail. The int handed to the listener tells which request answered: 0 goods detail, 1
 * user points, 2 added to cart, 3 a page of other goods.
 */
public class ShopPayModel extends ShopModel {
    public ShopPayModel(LifecycleTransformer lifecycleProvider) {
        super(lifecycleProvider, false);
    }

    /**
     * Code 0: the detail of goodsId, asked from the device deviceId.
     */
    public void loadGoodsDetail(String deviceId, String goodsId, ItemListener itemListener) {
        RequestParams params = new UserInfoRequest(userId(), goodsId).build().add("deviceId", deviceId);
        send(ApiClient.getInstance().searchGoodsDetail(params), 0, itemListener);
    }

    /**
     * Code 2: puts count pieces of goodsId in the cart.
     */
    public void addToCart(String goodsId, String count, ItemListener itemListener) {
        RequestParams params = new RequestParams()
                .add("userId", userId())
                .add("goodsId", goodsId)
                .add("count", count);
        send(ApiClient.getInstance().addShoppCart(params), 2, itemListener);
    }

    /**
     * Code 3: pageSize goods of the category from offset.
     */
    public void loadGiftGoods(String categoryId, String offset, String pageSize, ItemListener itemListener) {
        send(ApiClient.getInstance().searchGoodsList(categoryPage(categoryId, offset, pageSize)), 3, itemListener);
    }

    /**
     * Code 1: the user's points.
     */
    public void loadUserPoints(ItemListener itemListener) {
        send(ApiClient.getInstance().queryUserPoint(new UserPointsRequest(userId()).build()), 1, itemListener);
    }
}
