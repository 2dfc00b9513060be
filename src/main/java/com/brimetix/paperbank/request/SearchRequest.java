package com.brimetix.paperbank.request;

/**
 * The user id with the id of an item, with an id and a type, or with a page (offset and pageSize).
 */
public class SearchRequest {
    private final RequestParams params = new RequestParams();

    public SearchRequest(String userId, String id) {
        params.add("userId", userId);
        params.add("id", id);
    }

    public SearchRequest(String userId, String id, int type) {
        params.add("userId", userId);
        params.add("id", id);
        params.add("type", type);
    }

    public SearchRequest(String userId, String offset, String pageSize) {
        params.add("userId", userId);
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
