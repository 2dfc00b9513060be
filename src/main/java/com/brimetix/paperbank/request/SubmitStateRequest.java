package com.brimetix.paperbank.request;

/**
 * Carries the order number.
 */
public class SubmitStateRequest {
    private final RequestParams params = new RequestParams();

    public SubmitStateRequest(String orderNo) {
        params.add("orderNo", orderNo);
    }

    /**
     * The body that ApiService sends: the fields given to the constructor.
     */
    public RequestParams build() {
        return params;
    }
}
