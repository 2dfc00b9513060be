package com.brimetix.paperbank.request;

/**
 * Optional type, optionally with the user id.
 */
public class CouponRequest {
    private final RequestParams params = new RequestParams();

    public CouponRequest() {
    }

    public CouponRequest(String type) {
        params.add("type", type);
    }

    public CouponRequest(String type, String userId) {
        params.add("type", type);
        params.add("userId", userId);
    }

    /**
     * The body that ApiService sends: the fields given to the constructor.
     */
    public RequestParams build() {
        return params;
    }
}
