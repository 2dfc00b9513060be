package com.brimetix.paperbank.request;

/**
 * One page of the user's coupons of one type: userId, offset, pageSize and type.
 */
public class CouponListRequest {
    private final RequestParams params = new RequestParams();

    public CouponListRequest(String userId, String offset, String pageSize, int type) {
        params.add("userId", userId);
        params.add("offset", offset);
        params.add("pageSize", pageSize);
        params.add("type", type);
    }

    /**
     * The body that ApiService sends: the fields given to the constructor.
     */
    public RequestParams build() {
        return params;
    }
}
