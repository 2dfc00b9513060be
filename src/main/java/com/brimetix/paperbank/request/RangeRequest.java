package com.brimetix.paperbank.request;

/**
 * Carries one code.
 */
public class RangeRequest {
    private final RequestParams params = new RequestParams();

    public RangeRequest(String code) {
        params.add("code", code);
    }

    /**
     * The body that ApiService sends: the fields given to the constructor.
     */
    public RequestParams build() {
        return params;
    }
}
