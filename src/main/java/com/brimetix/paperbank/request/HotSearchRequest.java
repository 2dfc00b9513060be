package com.brimetix.paperbank.request;

/**
 * Sends no fields.
 */
public class HotSearchRequest {
    private final RequestParams params = new RequestParams();

    public HotSearchRequest() {
    }

    /**
     * The body that ApiService sends: the fields given to the constructor.
     */
    public RequestParams build() {
        return params;
    }
}
