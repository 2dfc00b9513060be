package com.brimetix.paperbank.request;

/**
 * A page of goods: userId, type, offset and pageSize.
 */
public class SubmitOrderRequest {
    private final RequestParams params = new RequestParams();

    public SubmitOrderRequest(String userId, String type, String offset, String pageSize) {
        params.add("userId", userId);
        params.add("type", type);
        params.add("offset", offset);
        params.add("pageSize", pageSize);
    }

    /**
     * The body that ApiService sends: the fields given to the constructor.
     */
    public RequestParams build() {
        return params;
    }
}
