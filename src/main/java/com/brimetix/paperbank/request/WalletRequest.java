package com.brimetix.paperbank.request;

/**
 * The user id with a page offset, optionally with a month (yyyy-MM).
 */
public class WalletRequest {
    private final RequestParams params = new RequestParams();

    public WalletRequest(String userId, String offset) {
        params.add("userId", userId);
        params.add("offset", offset);
    }

    public WalletRequest(String userId, String offset, String month) {
        params.add("userId", userId);
        params.add("offset", offset);
        params.add("month", month);
    }

    /**
     * The body that ApiService sends: the fields given to the constructor.
     */
    public RequestParams build() {
        return params;
    }
}
