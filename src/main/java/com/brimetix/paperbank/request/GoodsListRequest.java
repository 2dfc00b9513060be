package com.brimetix.paperbank.request;

/**
 * A page of goods (userId, type, offset, pageSize), an order of goods (userId, goodsId, quantity,
 * integral, voucherNo) or an address of the user (userId, id, contact, phone, address,
 * addressDetail).
 */
public class GoodsListRequest {
    private final RequestParams params = new RequestParams();

    public GoodsListRequest(String userId, String type, String offset, String pageSize) {
        params.add("userId", userId);
        params.add("type", type);
        params.add("offset", offset);
        params.add("pageSize", pageSize);
    }

    public GoodsListRequest(String userId, String goodsId, String quantity, String integral, String voucherNo) {
        params.add("userId", userId);
        params.add("goodsId", goodsId);
        params.add("quantity", quantity);
        params.add("integral", integral);
        params.add("voucherNo", voucherNo);
    }

    public GoodsListRequest(String userId, String id, String contact, String phone, String address, String addressDetail) {
        params.add("userId", userId);
        params.add("id", id);
        params.add("contact", contact);
        params.add("phone", phone);
        params.add("address", address);
        params.add("addressDetail", addressDetail);
    }

    /**
     * The body that ApiService sends: the fields given to the constructor.
     */
    public RequestParams build() {
        return params;
    }
}
