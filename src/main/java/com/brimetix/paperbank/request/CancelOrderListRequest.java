package com.brimetix.paperbank.request;

/**
 * Empty for the list of cancel reasons; cancelling a recycle order sends userId, orderId, the
 * chosen cancelId and the reason text.
 */
public class CancelOrderListRequest {
    private final RequestParams params = new RequestParams();

    public CancelOrderListRequest() {
    }

    public CancelOrderListRequest(String userId, String orderId, String cancelId, String reason) {
        params.add("userId", userId);
        params.add("orderId", orderId);
        params.add("cancelId", cancelId);
        params.add("reason", reason);
    }

    /**
     * The body that ApiService sends: the fields given to the constructor.
     */
    public RequestParams build() {
        return params;
    }
}
