package com.brimetix.paperbank.request;

/**
 * A phone number alone, or the id of a bound account with the user id.
 */
public class UnbindRequest {
    private final RequestParams params = new RequestParams();

    public UnbindRequest(String phone) {
        params.add("phone", phone);
    }

    public UnbindRequest(String id, String userId) {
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
