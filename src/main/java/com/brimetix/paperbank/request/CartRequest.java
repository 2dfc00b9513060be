package com.brimetix.paperbank.request;

import java.util.List;

/**
 * Cart calls, each form with the fields its callers give: the user id alone; an order id with
 * the user id; the user id, a goods id and a count; the check state of cart rows (userId,
 * shopCartId, isChecked, type); rows to remove (userId, shopCartId, type, shopcartIds); or a new
 * count of one row (userId, count, shopCartId).
 */
public class CartRequest {
    private final RequestParams params = new RequestParams();

    public CartRequest(String userId) {
        params.add("userId", userId);
    }

    public CartRequest(String orderId, String userId) {
        params.add("orderId", orderId);
        params.add("userId", userId);
    }

    public CartRequest(String userId, String goodsId, String count) {
        params.add("userId", userId);
        params.add("goodsId", goodsId);
        params.add("count", count);
    }

    public CartRequest(String userId, String shopCartId, int isChecked, int type) {
        params.add("userId", userId);
        params.add("shopCartId", shopCartId);
        params.add("isChecked", isChecked);
        params.add("type", type);
    }

    public CartRequest(String userId, String shopCartId, String type, List<String> shopcartIds) {
        params.add("userId", userId);
        params.add("shopCartId", shopCartId);
        params.add("type", type);
        params.add("shopcartIds", shopcartIds);
    }

    public CartRequest(String userId, int count, String shopCartId) {
        params.add("userId", userId);
        params.add("count", count);
        params.add("shopCartId", shopCartId);
    }

    /**
     * The body that ApiService sends: the fields given to the constructor.
     */
    public RequestParams build() {
        return params;
    }
}
