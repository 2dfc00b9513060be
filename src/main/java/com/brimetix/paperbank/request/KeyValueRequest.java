package com.brimetix.paperbank.request;

/**
 * One field: the first argument is its name, the second its value.
 */
public class KeyValueRequest {
    private final RequestParams params = new RequestParams();

    public KeyValueRequest(String key, String value) {
        params.add(key, value);
    }

    /**
     * The body that ApiService sends: the fields given to the constructor.
     */
    public RequestParams build() {
        return params;
    }
}
