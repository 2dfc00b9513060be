package com.brimetix.paperbank.request;

/**
 * Carries only the user id.
 */
public class BannerRequest {
    private final RequestParams params = new RequestParams();

    public BannerRequest(String userId) {
        params.add("userId", userId);
    }

    /**
     * The body that ApiService sends: the fields given to the constructor.
     */
    public RequestParams build() {
        return params;
    }
}
