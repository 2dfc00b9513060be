package com.brimetix.paperbank.request;

/**
 * One page of the user's records: userId, offset and pageSize, optionally with a type.
 */
public class PageRequest {
    private final RequestParams params = new RequestParams();

    public PageRequest(String userId, int offset, int pageSize) {
        params.add("userId", userId);
        params.add("offset", offset);
        params.add("pageSize", pageSize);
    }

    public PageRequest(String userId, int offset, int pageSize, int type) {
        params.add("userId", userId);
        params.add("offset", offset);
        params.add("pageSize", pageSize);
        params.add("type", type);
    }

    /**
     * The body that ApiService sends: the fields given to the constructor.
     */
    public RequestParams build() {
        return params;
    }
}
