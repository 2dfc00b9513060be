package com.brimetix.paperbank.request;

/**
 * The id of a bound account and the user id.
 */
public class UnbindAccountRequest {
    private final RequestParams params = new RequestParams();

    public UnbindAccountRequest(String id, String userId) {
        params.add("id", id);
        params.add("userId", userId);
    }

    /**
     * The body that ApiService sends: the fields given to the constructor.
     */
    public RequestParams build() {
        return params;
    }
}
