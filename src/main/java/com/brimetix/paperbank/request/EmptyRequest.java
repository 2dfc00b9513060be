package com.brimetix.paperbank.request;

/**
 * Sends no fields.
 */
public class EmptyRequest {
    private final RequestParams params = new RequestParams();

    public EmptyRequest() {
    }

    /**
     * The body that ApiService sends: the fields given to the constructor.
     */
    public RequestParams build() {
        return params;
    }
}
