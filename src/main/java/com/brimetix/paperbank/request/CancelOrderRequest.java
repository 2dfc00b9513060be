package com.brimetix.paperbank.request;

/**
 * Carries the order number of a shredder order.
 */
public class CancelOrderRequest {
    private final RequestParams params = new RequestParams();

    public CancelOrderRequest(String orderNo) {
        params.add("orderNo", orderNo);
    }

    /**
     * The body that ApiService sends: the fields given to the constructor.
     */
    public RequestParams build() {
        return params;
    }
}
