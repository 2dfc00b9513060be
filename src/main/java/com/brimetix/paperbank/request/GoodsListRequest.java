package com.brimetix.paperbank.request;

/**
 * A page of goods (userId, activityType, pageNo as the offset, pageSize), an order of goods
 * (userId, goodsId, quantity, integral, voucherNo) or a page of goods found by name, or of a
 * category when byCategory (its id in place of the name), in price order (userId, activityType,
 * pageNo, pageSize, goodsName, sort, byCategory).
 */
public class GoodsListRequest {
    private final RequestParams params = new RequestParams();

    public GoodsListRequest(String userId, String activityType, String pageNo, String pageSize) {
        params.add("userId", userId);
        params.add("activityType", activityType);
        params.add("pageNo", pageNo);
        params.add("pageSize", pageSize);
    }

    public GoodsListRequest(String userId, String goodsId, String quantity, String integral, String voucherNo) {
        params.add("userId", userId);
        params.add("goodsId", goodsId);
        params.add("quantity", quantity);
        params.add("integral", integral);
        params.add("voucherNo", voucherNo);
    }

    public GoodsListRequest(String userId, String activityType, String pageNo, String pageSize, String goodsName, String sort, boolean byCategory) {
        params.add("userId", userId);
        params.add("activityType", activityType);
        params.add("pageNo", pageNo);
        params.add("pageSize", pageSize);
        params.add(byCategory ? "catId" : "goodsName", goodsName);
        params.add("sort", sort);
    }

    /**
     * The body that ApiService sends: the fields given to the constructor.
     */
    public RequestParams build() {
        return params;
    }
}
