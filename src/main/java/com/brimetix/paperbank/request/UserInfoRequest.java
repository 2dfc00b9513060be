package com.brimetix.paperbank.request;

/**
 * The user id and the id of a goods item.
 */
public class UserInfoRequest {
    private final RequestParams params = new RequestParams();

    public UserInfoRequest(String userId, String goodsId) {
        params.add("userId", userId);
        params.add("goodsId", goodsId);
    }

    /**
     * The body that ApiService sends: the fields given to the constructor.
     */
    public RequestParams build() {
        return params;
    }
}
